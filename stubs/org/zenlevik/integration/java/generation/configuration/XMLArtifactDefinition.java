// Stand-in for the designer's XML artifact definition and its generation (not served): the
// template, destination and category that plugin.xml gives the artifact. Generation runs the
// template of the plug-in's JET loader with "model" set to the Project, and writes the text to the
// destination, merged with the existing file where getMerger() gives a merger.
package org.zenlevik.integration.java.generation.configuration;

import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2TemplateLoader;
import org.eclipse.jet.JET2Writer;
import org.w3c.dom.Element;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.generation.CodeMergingException;
import org.zenlevik.core.generation.GenerationContext;
import org.zenlevik.core.generation.IArtifactBuildItem;
import org.zenlevik.core.generation.IArtifactMerger;
import org.zenlevik.core.model.Project;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

public class XMLArtifactDefinition {
	private Element declaration;

	public void setDeclaration(Element declaration) {
		this.declaration = declaration;
	}

	public IArtifactMerger getMerger() {
		return null;
	}

	public boolean isInterestedIn(IArtifactBuildItem buildItem) {
		return true;
	}

	public GenerationContext getContext() {
		return new GenerationContext();
	}

	public IFile getDestination(Project project, String category) {
		IContainer root = GenerationContext.WEB.equals(category)
				? GenerationSpecificationUtils.getWebFolder(project.getWebProject()) : project.getModelingProject();
		return root.getFile(new Path(declaration.getAttribute("destination")));
	}

	/** Null when this artifact is not wanted for the project. */
	public IFile generate(Project project) throws IOException, CodeMergingException {
		if (!isInterestedIn(IArtifactBuildItem.of(project, false))) {
			return null;
		}
		JET2TemplateLoader loader = (JET2TemplateLoader) ZenlevikCorePlugin.createExtension(
				ZenlevikCorePlugin.getExtensions("org.eclipse.jet.templateLoader").get(0));
		JET2Context context = new JET2Context();
		context.setVariable("model", project);
		JET2Writer out = new JET2Writer();
		loader.getTemplate(declaration.getAttribute("template")).generate(context, out);
		IFile file = getDestination(project, declaration.getAttribute("category"));
		java.nio.file.Path path = file.getLocation().toFile().toPath();
		String text = out.toString();
		IArtifactMerger merger = getMerger();
		if (Files.exists(path) && merger != null) {
			text = merger.merge(Files.readString(path), text);
		}
		Files.createDirectories(path.getParent());
		Files.writeString(path, text);
		return file;
	}
}
