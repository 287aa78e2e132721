// KotlinModuleGen - writes a META-INF/*.kotlin_module for class dirs/jars that ship Kotlin
// file facades without one (the Stripe Terminal AARs), so kotlinc finds their top-level functions.
// usage: java -cp asm.jar:kotlin-metadata-jvm.jar:kotlin-stdlib.jar KotlinModuleGen.java OUT PREFIX DIR...
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import kotlin.metadata.jvm.*;
import org.objectweb.asm.*;

public class KotlinModuleGen {
    public static void main(String[] a) throws IOException {
        KmModule module = new KmModule();
        String prefix = a[1].replace('.', '/');
        for (int i = 2; i < a.length; i++) {
            try (Stream<Path> s = Files.walk(Paths.get(a[i]))) {
                for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = Paths.get(a[i]).relativize(p).toString().replace('\\', '/');
                    if (!name.startsWith(prefix)) continue;
                    int[] kind = {0};
                    String[] facade = {null};
                    new ClassReader(Files.readAllBytes(p)).accept(new ClassVisitor(Opcodes.ASM9) {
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
                    if (kind[0] != 2 && kind[0] != 5) continue;
                    String cls = name.substring(0, name.length() - 6);
                    String pkg = cls.contains("/") ? cls.substring(0, cls.lastIndexOf('/')).replace('/', '.') : "";
                    KmPackageParts parts = module.getPackageParts()
                            .computeIfAbsent(pkg, k -> new KmPackageParts(new ArrayList<>(), new LinkedHashMap<>()));
                    if (kind[0] == 2) parts.getFileFacades().add(cls);
                    else parts.getMultiFileClassParts().put(cls, facade[0].replace('.', '/'));
                }
            }
        }
        Path out = Paths.get(a[0]);
        Files.createDirectories(out.getParent());
        Files.write(out, new KotlinModuleMetadata(module, JvmMetadataVersion.LATEST_STABLE_SUPPORTED).write());
        System.out.println("KotlinModuleGen: " + module.getPackageParts().size() + " packages -> " + out);
    }
}
