// KotlinModuleGen - writes a META-INF/*.kotlin_module for AARs whose classes.jar ships Kotlin
// file facades without one (the Stripe Terminal AARs), so kotlinc finds their top-level functions.
// usage: java -cp asm.jar:kotlin-metadata-jvm.jar:kotlin-stdlib.jar KotlinModuleGen.java OUT FILE.aar...
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import kotlin.metadata.jvm.*;
import org.objectweb.asm.*;

/**
 * Collects Kotlin file facades and multi-file parts from every AAR argument into one shared
 * module, then writes that module once to the output path given as the first argument.
 */
public class KotlinModuleGen {
    /**
     * Filled by add and read by main; entries build up across all AARs, so facades of one package
     * from different AARs end up in one package entry.
     */
    static final KmModule module = new KmModule();

    public static void main(String[] a) throws IOException {
        // Argument 0 is the output file, so scanning starts at 1. An AAR without a classes.jar
        // entry is skipped.
        for (int i = 1; i < a.length; i++) {
            try (ZipFile aar = new ZipFile(a[i])) {
                ZipEntry classesJar = aar.getEntry("classes.jar");
                if (classesJar == null) continue;
                ZipInputStream in = new ZipInputStream(aar.getInputStream(classesJar));
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // readAllBytes on the ZipInputStream returns only the current entry's bytes
                    // and stops at the next entry.
                    if (e.getName().endsWith(".class")) add(e.getName(), in.readAllBytes());
                }
            }
        }
        Path out = Paths.get(a[0]);
        Files.createDirectories(out.getParent());
        Files.write(out, new KotlinModuleMetadata(module, JvmMetadataVersion.LATEST_STABLE_SUPPORTED).write());
        System.out.println("KotlinModuleGen: " + module.getPackageParts().size() + " packages -> " + out);
    }

    // file facades (kind 2) and multi-file class parts (kind 5, facade in xs)
    static void add(String name, byte[] bytes) {
        // One-element arrays let the anonymous visitors hand results back. kind stays 0 for
        // classes without kotlin.Metadata, and the kind check below drops those.
        int[] kind = {0};
        String[] facade = {null};
        // Only the class annotations are needed, so code, debug info and frames are skipped.
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (!desc.equals("Lkotlin/Metadata;")) return null;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String n, Object v) {
                        if (n.equals("k")) kind[0] = (Integer) v;
                        if (n.equals("xs")) facade[0] = (String) v;
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        if (kind[0] != 2 && kind[0] != 5) return;
        // Drops ".class" (6 characters). For example, "com/x/UtilKt.class" gives the class
        // "com/x/UtilKt" and the package "com.x". A class at the jar root gets package "".
        String cls = name.substring(0, name.length() - 6);
        String pkg = cls.contains("/") ? cls.substring(0, cls.lastIndexOf('/')).replace('/', '.') : "";
        // A new package entry starts with an empty facade list and an insertion-ordered map of
        // parts.
        KmPackageParts parts = module.getPackageParts()
                .computeIfAbsent(pkg, k -> new KmPackageParts(new ArrayList<>(), new LinkedHashMap<>()));
        // Multi-file parts map the part's internal name to the facade's internal name, turning the
        // dots in xs into slashes.
        if (kind[0] == 2) parts.getFileFacades().add(cls);
        else parts.getMultiFileClassParts().put(cls, facade[0].replace('.', '/'));
    }
}
