/*
 * Rewrites compiled classes in place so that their references to the old support library name
 * AndroidX and Material classes instead. main walks each directory argument and reads every .class
 * file. It skips files whose bytes lack the support prefix and runs the rest through ASM's
 * ClassRemapper, using a Remapper built over MAP, then writes the result back to the same path.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Run by build/prepare.sh: rewrites, in place, the classes of libraries built against the old Android
 * support library so that they name the AndroidX classes the app has (what Android's build calls
 * jetifying). Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java DIR_OF_CLASSES...
 */
public class Jetify {
    /**
     * The first matching prefix wins, so a class entry must come before any broader package entry
     * it falls under. android/support/v4/view/ViewPager becomes
     * androidx/viewpager/widget/ViewPager, while android/support/v4/view/ViewCompat falls through
     * to androidx/core/view/ViewCompat.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        for (String dir : args) {
            try (var files = Files.walk(Path.of(dir))) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(p);
                    // ISO-8859-1 maps each byte to one char, so an ASCII name in the constant pool
                    // shows up intact; files without it stay untouched.
                    if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
                    ClassWriter out = new ClassWriter(0);
                    new ClassReader(in).accept(new ClassRemapper(out, remapper), 0);
                    Files.write(p, out.toByteArray());
                }
            }
        }
    }
}
