#!/usr/bin/env bash
# Run by Maven (generate-sources). Puts the build together from its parts:
#  1. copies src/main/java to target/src, less the files listed in build/excluded-sources.txt;
#  2. unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into target/classes);
#  3. rewrites three things in the AARs' values XML that Debian's aapt can't read;
#  4. runs aapt: R for the app and every library package, and the resource APK;
#  5. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PACKAGE=com.dorlalio.group

# 1. sources in the build
rm -rf "$T/src" && mkdir -p "$T/src"
cp -r src/main/java/. "$T/src/"
grep -v '^\s*\(#\|$\)' build/excluded-sources.txt | while IFS= read -r f; do
  rm -f "$T/src/$f"
done

# 2. AARs (classes, made to name AndroidX where they name the support library, go to target/classes)
mkdir -p "$T/classes" "$T/aar-res"
stamp="$T/aars/.unpacked"
aars=$(ls "$T"/aars/*.aar)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$aars" ] || [ -n "$(find "$T/aars" -maxdepth 1 -name '*.aar' -newer "$stamp")" ]; then
  rm -rf "$T/aar-res" && mkdir -p "$T/aar-res"
  for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-res/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    mkdir -p "$dir/classes"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dir/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dir/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null; done
    # 3. rewrites for aapt
    rm -rf "$dir"/res/values-v3[1-9]*   # attributes newer than this aapt's platform (29)
    if [ -d "$dir/res" ]; then
      # a layout may name an id before the view that declares it
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{(<declare-styleable\b.*?</declare-styleable>)}{
          my $block = $1; my %seen;
          $block =~ s{<attr format="[^"]*" (name="android:[^"]+")}{<attr $1}g;
          $block =~ s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
          $block =~ s{(\s*<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>))}{ $seen{$2}++ ? "" : $1 }gse;
          $block }gse;'
    fi
  done
  # libraries built against the old support library get the AndroidX names
  java -cp "$T/build-tools/*" build/Jetify.java "$T"/aar-res/*/classes
  for dir in "$T"/aar-res/*/classes; do cp -r "$dir"/. "$T/classes/"; done
  echo "$aars" > "$stamp"
fi

# 4. aapt
res_args=(-S "${RES_DIR:-src/main/res}")
packages=()
for dir in "$T"/aar-res/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" --custom-package "$APP_PACKAGE" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" >"$T/aapt.log" 2>&1 || { cat "$T/aapt.log"; exit 1; }

# 5. Robolectric's resource config
mkdir -p "$T/test-classes/com/android/tools"
cat >"$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF
