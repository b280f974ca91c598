// Build step, run by the pom after compile: registers the ARouter route tables that compiled (the
// ARouter$$Root$$, ARouter$$Providers$$ and ARouter$$Interceptors$$ classes in target/classes, the app's
// and arouter-api's own), as ARouter's register plugin does in the app's Android build: it writes a
// register(className) call for each into LogisticsCenter.loadRouterMap, so that ARouter.init finds the
// tables without scanning the APK's dex files, which a JVM has not. LogisticsCenter is read from the
// arouter-api AAR each time. Usage: ARouterRegister TARGET_DIR
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

public class ARouterRegister {
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    static final String ROUTES = "com/alibaba/android/arouter/routes";

    public static void main(String[] args) throws Exception {
        File target = new File(args[0]);
        List<String> tables = new ArrayList<>();
        String[] names = new File(target, "classes/" + ROUTES).list();
        for (String name : names == null ? new String[0] : names) {
            if (name.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class")) {
                tables.add((ROUTES + "/" + name.substring(0, name.length() - 6)).replace('/', '.'));
            }
        }
        Collections.sort(tables);
        File[] aars = new File(target, "aars").listFiles((dir, name) -> name.startsWith("arouter-api-"));
        byte[] original;
        try (ZipFile jar = new ZipFile(new File(aars[0], "classes.jar"))) {
            original = jar.getInputStream(jar.getEntry(CENTER + ".class")).readAllBytes();
        }
        ClassReader reader = new ClassReader(original);
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                MethodVisitor method = super.visitMethod(access, name, desc, signature, exceptions);
                if (!name.equals("loadRouterMap")) {
                    return method;
                }
                return new MethodVisitor(Opcodes.ASM8, method) {
                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN) {
                            for (String table : tables) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        Files.write(new File(target, "classes/" + CENTER + ".class").toPath(), writer.toByteArray());
        System.out.println("ARouter tables registered: " + tables);
    }
}
