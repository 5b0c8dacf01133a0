// Stand-in for Mixin's transformer: weaves the mixins into their targets at build time.
package org.spongepowered.asm.mixin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.loader.Launcher;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Rewrites the compiled target class files on disk before the game starts, whereas Mixin applies
 * mixins as the classes load.
 */
public class MixinWeaver {
	private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";

	public static void main(String[] args) throws IOException {
		Path classes = Path.of(args[0]);
		for (JsonElement name : Launcher.readJson(classes.resolve("fabric.mod.json").toUri().toURL()).getAsJsonArray("mixins")) {
			JsonObject config = Launcher.readJson(classes.resolve(name.getAsString()).toUri().toURL());
			for (JsonElement mixin : config.getAsJsonArray("mixins")) {
				weave(classes, (config.get("package").getAsString() + "." + mixin.getAsString()).replace('.', '/'));
			}
		}
	}

	private static void weave(Path classes, String mixinName) throws IOException {
		ClassNode mixin = read(classes.resolve(mixinName + ".class"));
		// The mixin's one annotation: @Mixin(target).
		Type target = (Type) ((List<?>) value(mixin.invisibleAnnotations.get(0), "value")).get(0);
		Path targetFile = classes.resolve(target.getInternalName() + ".class");
		ClassNode woven = read(targetFile);
		ClassNode renamed = new ClassNode();
		mixin.accept(new ClassRemapper(renamed, new SimpleRemapper(mixinName, target.getInternalName())));
		renamed.methods.removeIf(method -> method.name.equals("<init>"));
		if (woven.methods.stream().anyMatch(method -> method.name.equals(renamed.methods.get(0).name))) return;
		for (MethodNode method : renamed.methods) {
			woven.methods.add(method);
			// Only the handlers carry an annotation: @Inject, at HEAD.
			if (method.invisibleAnnotations == null) continue;
			// Ignores @At and puts each call at the start of the method, taking the first method
			// with the injected name whatever its descriptor, while Mixin honours both the
			// injection point and the descriptor.
			Object injected = value(method.invisibleAnnotations.get(0), "method");
			MethodNode call = new MethodNode();
			call.visitVarInsn(Opcodes.ALOAD, 0);
			call.visitTypeInsn(Opcodes.NEW, CALLBACK_INFO);
			call.visitInsn(Opcodes.DUP);
			call.visitMethodInsn(Opcodes.INVOKESPECIAL, CALLBACK_INFO, "<init>", "()V", false);
			// Passes the handler only a new CallbackInfo, while Mixin also gives it the arguments
			// of the target method.
			call.visitMethodInsn(Opcodes.INVOKESPECIAL, target.getInternalName(), method.name, method.desc, false);
			woven.methods.stream().filter(head -> head.name.equals(injected)).findFirst().orElseThrow()
					.instructions.insert(call.instructions);
		}
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		woven.accept(writer);
		Files.write(targetFile, writer.toByteArray());
	}

	private static ClassNode read(Path file) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(Files.readAllBytes(file)).accept(node, 0);
		return node;
	}

	private static Object value(AnnotationNode annotation, String name) {
		return annotation.values.get(annotation.values.indexOf(name) + 1);
	}
}
