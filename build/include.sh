#!/usr/bin/env bash
# Takes files (paths under src/main/java, or folders) off build/excluded-sources.txt.
cd "$(dirname "$0")/.."
for p in "$@"; do p=${p#src/main/java/}; p=${p%/}
  grep -v -x -F "$p" build/excluded-sources.txt | grep -v "^$p/" > build/.ex.tmp; mv build/.ex.tmp build/excluded-sources.txt
done
