// The start: does the host's part for the plug-in. Given a workspace folder and flow names, it lays
// out a modeling project "model" and its web project "web", writes each new flow's definition and
// diagram, loads the web flow cores through the type's resource factory, then does each job as the
// host would and prints the result. With "--wizard" first, it opens the New Web Flow wizard from
// the action on the modeling project instead.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.generation.ArtifactLocation;
import org.zenlevik.core.generation.IArtifactBuildItem;
import org.zenlevik.core.generation.IModelToArtifactProvider;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.eclipse.util.WorkspaceUtils;
import org.zenlevik.extension.java.spring.webflow.WebFlowCore;
import org.zenlevik.integration.java.generation.configuration.XMLArtifactDefinition;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.integration.java.spring.context.ISpringContext;
import org.zenlevik.integration.java.spring.context.SpringContextProviderRegistry;
import org.zenlevik.integration.java.spring.webflow.core.CoreAdapter;
import org.zenlevik.integration.java.webapp.AbstractWebXmlProvider;
import org.zenlevik.integration.java.webapp.IServletDefinition;
import org.zenlevik.integration.java.webapp.IServletMapping;
import org.zenlevik.spring.webflow.diagram.part.WebFlowDiagramEditorUtil;
import org.zenlevik.spring.webflow.diagram.providers.ISpringConfigProvider;

public class Example {
	/**
	 * The tag library that tag() asks the context's tag factory for; every tag it runs is named in
	 * it with the "swswf:" prefix.
	 */
	private static final String TAGS = "org.zenlevik.integration.java.spring.webflow.zenlevikSpringWebFlowCodeGenTags";

	public static void main(String[] args) throws Exception {
		// The first argument picks the layout. "--wizard /tmp/ws orders" takes the workspace from
		// args[1] and the flows from args[2] on; "/tmp/ws orders" takes them from args[0] and
		// args[1] on. An empty argument array throws ArrayIndexOutOfBoundsException here.
		boolean wizard = args[0].equals("--wizard");
		System.setProperty("zenlevik.workspace", args[wizard ? 1 : 0]);
		// Set before any definition is fetched: GenerationTest expects the generated-webflow
		// definition to have a merger only while this property is set.
		System.setProperty("zenlevik.persistence.inMemory", "true");
		// The flow names are whatever follows the workspace argument; none gives a Project without
		// cores.
		Project project = loadProject(Arrays.copyOfRange(args, wizard ? 2 : 1, args.length));
		if (wizard) {
			// Creates the first child element of the first org.eclipse.ui.popupMenus contribution
			// as the action. It is handed the modeling project as its selection before run, as a
			// context menu would.
			IObjectActionDelegate action = (IObjectActionDelegate) ZenlevikCorePlugin.createExtension(ZenlevikCorePlugin
					.getChildren(ZenlevikCorePlugin.getExtensions("org.eclipse.ui.popupMenus").get(0)).get(0));
			action.selectionChanged(null, new StructuredSelection(project.getModelingProject()));
			action.run(null);
			return;
		}
		// Generates the generated-webflow file before the editable webflow file. Each result is
		// read back from its local file-system location, so what is printed is what was written to
		// disk.
		for (String id : new String[] { "generated-webflow", "webflow" }) {
			IFile file = GenerationSpecificationUtils.getArtifactDefinition(project, id).generate(project);
			System.out.println("== " + id + " " + file.getFullPath() + "\n" + Files.readString(location(file)));
		}

		XMLArtifactDefinition definition = GenerationSpecificationUtils.getArtifactDefinition(project, "generated-webflow");
		// A second Project with no cores, so the third check below can show the case that is
		// turned down.
		Project empty = new Project(WorkspaceUtils.getProject("empty"), WorkspaceUtils.getProject("emptyweb"), "WebContent");
		// GenerationTest expects true, true, false: a removal counts even without flows, the
		// modeling project counts, and a project without web flows that is not being removed does
		// not.
		System.out.println("== build items: removal " + definition.isInterestedIn(IArtifactBuildItem.of(empty, true))
				+ ", project " + definition.isInterestedIn(IArtifactBuildItem.of(project.getModelingProject(), false))
				+ ", project without web flows " + definition.isInterestedIn(IArtifactBuildItem.of(empty, false)));

		// Only "web" contexts are asked for. ModelTest expects this to be the editable
		// webflow-config.xml when the project has flows, and an empty list when it has none.
		List<ISpringContext> contexts = SpringContextProviderRegistry.getInstance().getSpringContexts(project, "web");
		for (ISpringContext context : contexts) {
			System.out.println("== spring context " + context.getType() + " " + context.getPath("project"));
		}
		ISpringConfigProvider configProvider = (ISpringConfigProvider) extension("org.zenlevik.spring.webflow.diagram.springConfigProviders");
		CoreAdapter first = (CoreAdapter) project.getCores().get(0);
		// The lambda hands the provider the flow type of the first core's domain model; ModelTest
		// expects both config files of the web project back, the generated one first.
		System.out.println("== config locations " + configProvider.getSpringConfigLocations(
				() -> WebFlowDiagramEditorUtil.getFlowType(first.getDomainModel())));

		AbstractWebXmlProvider webXml = (AbstractWebXmlProvider) extension("org.zenlevik.integration.java.webapp.webXmlProviders");
		// ModelTest expects one servlet and one mapping per flow, "/" plus the flow name, e.g.
		// "/orders".
		for (IServletDefinition servlet : webXml.getServletDefinitions(() -> project)) {
			System.out.println("== servlet " + servlet.getName() + " " + servlet.getServletClass());
		}
		for (IServletMapping mapping : webXml.getServletMappings(() -> project)) {
			System.out.println("== servlet-mapping " + mapping.getServletName() + " " + mapping.getUrlPattern());
		}

		JET2Context context = new JET2Context();
		// Bound once, before the loop, because the springContextPath tag at the end selects it as
		// "$context".
		context.setVariable("context", contexts.get(0));
		IModelToArtifactProvider artifacts = (IModelToArtifactProvider) extension("org.zenlevik.designer.ui.modelToArtifactProviders");
		for (Core core : project.getCores()) {
			// Rebinding "flow" for each core is what lets "$flow" select the current core in both
			// tags.
			context.setVariable("flow", core);
			System.out.println("== " + core.getName() + ": getWebFlowUrl " + tag(context, "getWebFlowUrl", "select", "$flow")
					+ ", getWebFlowPath " + tag(context, "getWebFlowPath", "select", "$flow"));
			// The provider works from the core's key, not the core. It gives an empty list until
			// the flow definition file exists in the web project.
			List<ArtifactLocation> locations = artifacts.deriveGeneratedArtifactLocations(ReferenceAdapterUtils.getKey(core));
			System.out.println("== " + core.getName() + ": generated artifacts " + locations.size());
			for (ArtifactLocation artifact : locations) {
				artifact.open();
			}
		}
		// With pathFormat "project" the path is relative to the web project, e.g.
		// "WebContent/WEB-INF/spring/webflow-config.xml".
		System.out.println("== springContextPath " + tag(context, "springContextPath", "select", "$context", "pathFormat", "project"));
	}

	/** The Project of "model" and "web"; each flow gets a diagram, and a definition when it is new; every core is loaded. */
	private static Project loadProject(String[] flows) throws Exception {
		IProject web = WorkspaceUtils.getProject("web");
		Project project = new Project(WorkspaceUtils.getProject("model"), web, "WebContent");
		// Must come before getResource below, or the .webflow_diagram files would not load through
		// the type's factory.
		TypeRegistry.getDescriptor(WebFlowCore.class).registerResourceFactory(Resource.Factory.Registry.INSTANCE);
		// One resource set is shared by all flows, so their diagrams load side by side.
		ResourceSet resourceSet = new ResourceSetImpl();
		for (String flow : flows) {
			// For "orders" the diagram is /model/orders.webflow_diagram and the definition is
			// WebContent/WEB-INF/flows/orders.xml in the web project.
			IFile diagram = project.getModelingProject().getFile(flow + ".webflow_diagram");
			URI diagramURI = URI.createPlatformResourceURI(diagram.getFullPath().toString(), false);
			IFile definition = web.getFile("WebContent/WEB-INF/flows/" + flow + ".xml");
			// The definition is written only when the diagram is missing, so a second run leaves a
			// definition edited since untouched. Its parent folders are created first because
			// Files.writeString does not create them.
			if (!diagram.exists()) {
				Files.createDirectories(location(definition).getParent());
				Files.writeString(location(definition), "<flow xmlns=\"http://www.springframework.org/schema/webflow\">\n"
						+ "\t<view-state id=\"start\"/>\n</flow>\n");
			}
			// Runs for every flow, existing or new, binding the diagram to the definition's
			// platform resource URI.
			WebFlowDiagramEditorUtil.createDiagram(diagramURI, URI.createPlatformResourceURI(definition.getFullPath().toString(), false), null);
			// The first root object of the loaded diagram is the domain model; CoreAdapter names
			// the core after the diagram file.
			project.getCores().add(new CoreAdapter(resourceSet.getResource(diagramURI, true).getContents().get(0)));
		}
		return project;
	}

	private static Object extension(String point) {
		// Creates the first contribution to the extension point; a point without contributions
		// throws here.
		return ZenlevikCorePlugin.createExtension(ZenlevikCorePlugin.getExtensions(point).get(0));
	}

	private static Path location(IFile file) {
		// The file's location on the local file system, so java.nio can read and write workspace
		// files directly.
		return file.getLocation().toFile().toPath();
	}

	/** Runs one of the plug-in's tags in the context, as a template would, and gives what it wrote. */
	private static String tag(JET2Context context, String name, String... attributes) {
		// The attributes come as name, value pairs; an odd last item is dropped by the integer
		// division. ("select", "$flow", "pathFormat", "project") gives names [select, pathFormat]
		// and values [$flow, project].
		String[] names = new String[attributes.length / 2];
		String[] values = new String[names.length];
		for (int index = 0; index < names.length; index++) {
			names[index] = attributes[2 * index];
			values[index] = attributes[2 * index + 1];
		}
		TagInfo tagInfo = new TagInfo("swswf:" + name, 1, 1, names, values);
		RuntimeTagElement tag = context.getTagFactory().createRuntimeTag(TAGS, name, "swswf:" + name, tagInfo);
		JET2Writer out = new JET2Writer();
		// The tag info is set before doStart and doEnd ends the tag, so the writer holds all the
		// tag wrote when it is read.
		tag.setTagInfo(tagInfo);
		tag.doStart(context, out);
		tag.doEnd();
		return out.toString();
	}
}
