/*
 * Compile-time annotation processor that turns each class annotated with PagePath into one
 * registration line of a generated class. Each round it collects the annotated elements, skips
 * non-classes and records every path in elementsByPath to reject duplicates. It then builds an
 * initProcotol(Map<String, Class> webview) method that puts path-to-class pairs into the map. The
 * result, named ProtocolInitializer plus the targetModuleName option, implements
 * IProtocolInitializer in package com.obtavel.protocol_processor. Failures become compiler errors.
 */
package app.protocol.route;

import app.webview.annotation.PagePath;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeSpec;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.tools.Diagnostic;

public class ProtocolProcessor extends AbstractProcessor {

    private Filer filer;
    private Elements elements;
    /**
     * Persists across rounds, so a path seen in an earlier round still counts as a duplicate
     * later.
     */
    private Map<String, TypeElement> elementsByPath = new LinkedHashMap<>();
    /**
     * Appended to the generated class name, so modules given different values get differently
     * named initializer classes.
     */
    private String moduleSuffix = "";

    /**
     * The exception's message is the duplicate path, reported by process as an error such as
     * java.lang.Exception: home.
     */
    private void registerPage(TypeElement element, PagePath pagePath) throws Exception {
        String p = pagePath.pagePath();
        if (elementsByPath.containsKey(p)) {
            throw new Exception(p);
        }
        elementsByPath.put(p, element);
    }

    /**
     *  为带 PagePath 注解的类生成 ProtocolInitializer 类
     */
    private TypeSpec buildInitializer(Set<? extends Element> elements) throws Exception {
        // A null or empty set returns null and no file is written, as in a later round with no new
        // annotated classes.
        if (elements != null && elements.size() != 0) {
            MethodSpec.Builder builderMethod = buildInitMethod();
            for (Element element : elements) {
                // Interfaces, enums and other element kinds carrying the annotation are skipped
                // silently.
                if (element.getKind() != ElementKind.CLASS) {
                    continue;
                }
                PagePath pagePath = element.getAnnotation(PagePath.class);
                TypeElement typeElement = (TypeElement) element;
                // Registering before adding the statement means a duplicate aborts the whole
                // build, so no partial initializer is written.
                registerPage(typeElement, pagePath);
                // Example: path "home" on class a.b.HomePage emits webview.put("home",
                // a.b.HomePage.class); $S quotes and escapes, $T imports the type.
                builderMethod.addStatement("webview.put($S, $T.class)", pagePath.pagePath(), ClassName.get(typeElement));
            }
            TypeElement iaccess = this.elements.getTypeElement("com.obtavel.protocol_processor.IProtocolInitializer");
            return TypeSpec.classBuilder("ProtocolInitializer" + moduleSuffix)
                    .addSuperinterface(ClassName.get(iaccess))
                    .addModifiers(Modifier.PUBLIC)
                    .addMethod(builderMethod.build())
                    .build();
        } else {
            return null;
        }
    }
    /**
     * 构建带 webview 参数的 initProcotol 方法
     */
    private MethodSpec.Builder buildInitMethod() {
        ParameterSpec p = ParameterSpec.builder(ParameterizedTypeName.get(ClassName.get(Map.class), ClassName.get(String.class), ClassName.get(Class.class)), "webview").build();
        return MethodSpec.methodBuilder("initProcotol").addAnnotation(Override.class).addModifiers(Modifier.PUBLIC).addParameter(p);
    }

    private void processRound(RoundEnvironment roundEnvironment) throws Exception {
        Set<? extends Element> pageElements = roundEnvironment.getElementsAnnotatedWith(PagePath.class);
        TypeSpec initializer = buildInitializer(pageElements);
        if (initializer != null) {
            JavaFile.builder("com.obtavel.protocol_processor", initializer).build().writeTo(filer);
        }
    }

    /**
     * 告诉编译器检测哪些注解
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> types = new LinkedHashSet<>();
        types.add(PagePath.class.getCanonicalName());
        return types;
    }

    /**
     * 指定使用的java版本
     * @return 使用Java版本
     */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    /**
     * 初始化一些注解处理器工具类
     * @param processingEnv 提供一些注解处理工具类 Element,Filer...
     */
    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        filer = processingEnv.getFiler();
        elements = processingEnv.getElementUtils();
        Map<String, String> options = processingEnv.getOptions();
        Set<String> optionKeys = options.keySet();
        // Equivalent to a direct lookup; when the option is absent the suffix stays empty and the
        // class is plain ProtocolInitializer.
        for(String key : optionKeys){
            if("targetModuleName".equals(key)){
                moduleSuffix = options.get(key);
            }
        }
    }
    /**
     * 扫描、评估和处理注解的代码，生成java文件
     * @param annotations  需要支持的注解
     * @param roundEnvironment 当前或是之前的运行环境,可以通过该对象查找指定注解
     * @return true表示后续处理器不会再处理（已经处理）
     */
    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnvironment) {
        try {
            processRound(roundEnvironment);
        } catch (Exception e) {
            // Reporting at ERROR fails the compilation with the exception text instead of crashing
            // the processor.
            processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, String.valueOf(e));
        }
        // Returning false leaves PagePath unclaimed, so other processors may also handle it.
        return false;
    }
}
