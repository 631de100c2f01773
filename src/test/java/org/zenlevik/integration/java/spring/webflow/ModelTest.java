/*
 * Checks the web flow type's parent rules and its adapter to WebFlowCoreParent. It checks the
 * Spring contexts, config locations and web.xml entries derived from a project's flows, the code
 * generation tags, and the generated flow file. Every test builds its own Fixture workspace; tags
 * run through a JET2Context with the checked object bound to "selected".
 */
package org.zenlevik.integration.java.spring.webflow;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.junit.Test;
import org.zenlevik.core.generation.ArtifactLocation;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ParentConstraints;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.extension.java.spring.webflow.WebFlowCore;
import org.zenlevik.integration.java.spring.context.ISpringContext;
import org.zenlevik.integration.java.spring.context.SpringContextProviderRegistry;
import org.zenlevik.integration.java.spring.webflow.core.CoreAdapter;
import org.zenlevik.integration.java.spring.webflow.core.WebFlowCoreParent;
import org.zenlevik.integration.java.spring.webflow.providers.SpringWebFlowConfigProvider;
import org.zenlevik.integration.java.spring.webflow.providers.SpringWebFlowWebXmlProvider;
import org.zenlevik.integration.java.spring.webflow.ui.WebFlowToArtifactProvider;
import org.zenlevik.integration.java.webapp.IServletMapping;
import org.zenlevik.spring.webflow.diagram.part.WebFlowDiagramEditorUtil;

/** The web flow type, the providers, the tags and the generated artifacts. */
public class ModelTest {
	private static final String TAGS = "org.zenlevik.integration.java.spring.webflow.zenlevikSpringWebFlowCodeGenTags";

	/**
	 * Passes select="$selected" and pathFormat from the first extra argument, or null without one.
	 * Only doStart runs, and the result is what it wrote.
	 */
	private static String tag(String name, Object selected, String... attribute) {
		JET2Context context = new JET2Context();
		context.setVariable("selected", selected);
		TagInfo tagInfo = new TagInfo(name, 1, 1, new String[] { "select", "pathFormat" }, new String[] { "$selected", attribute.length > 0 ? attribute[0] : null });
		RuntimeTagElement tag = context.getTagFactory().createRuntimeTag(TAGS, name, "swswf:" + name, tagInfo);
		JET2Writer out = new JET2Writer();
		tag.setTagInfo(tagInfo);
		tag.doStart(context, out);
		return out.toString();
	}

	@Test
	public void webFlowTypeConstraintsAndRegistration() throws Exception {
		ParentConstraints constraints = TypeRegistry.getDescriptor(WebFlowCore.class).getParentConstraints();
		assertArrayEquals(new Object[] { CommonZenlevikTypes.FOLDER }, constraints.getParents());
		assertArrayEquals(new Object[] { CommonZenlevikTypes.PROJECT }, constraints.getAncestors());
		// The same constraints object comes back on each lookup.
		assertSame(constraints, TypeRegistry.getDescriptor(WebFlowCore.class).getParentConstraints());

		CoreAdapter core = (CoreAdapter) Fixture.project("orders").getCores().get(0);
		// The lookup goes through the registered adapter factory, which builds a WebFlowCoreParent
		// around this same core.
		assertSame(core, core.getAdapter(WebFlowCoreParent.class).getCore());
	}

	@Test
	public void springContextsOfAProjectWithWebFlows() throws Exception {
		Project project = Fixture.project("orders");
		// "all" gives the generated and the editable context in that order; "service" gives none,
		// nor does a project without flows.
		List<ISpringContext> contexts = SpringContextProviderRegistry.getInstance().getSpringContexts(project, "all");
		assertEquals(2, contexts.size());
		assertEquals("WebContent/WEB-INF/spring/generated-webflow-config.xml", contexts.get(0).getPath("project"));
		assertEquals("WebContent/WEB-INF/spring/webflow-config.xml", contexts.get(1).getPath("project"));
		assertEquals("web", contexts.get(1).getType());
		assertTrue(SpringContextProviderRegistry.getInstance().getSpringContexts(project, "service").isEmpty());
		assertTrue(SpringContextProviderRegistry.getInstance().getSpringContexts(Fixture.project(), "web").isEmpty());

		// "workspace" gives the full path starting with the web project name, "project" the path
		// inside it; a selection that is not a Spring context gives "".
		assertEquals("/web/WebContent/WEB-INF/spring/webflow-config.xml", tag("springContextPath", contexts.get(1), "workspace"));
		assertEquals("WebContent/WEB-INF/spring/webflow-config.xml", tag("springContextPath", contexts.get(1), "project"));
		assertEquals("", tag("springContextPath", project, "project"));
	}

	@Test
	public void configLocationsResolveInTheWebProject() throws Exception {
		CoreAdapter core = (CoreAdapter) Fixture.project("orders").getCores().get(0);
		List<IFile> files = new SpringWebFlowConfigProvider().getSpringConfigLocations(
				() -> WebFlowDiagramEditorUtil.getFlowType(core.getDomainModel()));
		assertEquals("[/web/WebContent/WEB-INF/spring/generated-webflow-config.xml, /web/WebContent/WEB-INF/spring/webflow-config.xml]",
				files.toString());
	}

	@Test
	public void webXmlServletAndOneMappingPerFlow() throws Exception {
		Project project = Fixture.project("orders", "profile");
		SpringWebFlowWebXmlProvider provider = new SpringWebFlowWebXmlProvider();
		assertEquals(1, provider.getServletDefinitions(() -> project).size());
		List<IServletMapping> mappings = provider.getServletMappings(() -> project);
		assertEquals(Arrays.asList("/orders", "/profile"), mappings.stream().map(IServletMapping::getUrlPattern).toList());
		// Every mapping points at the single servlet by its name.
		assertEquals(provider.getServletDefinitions(() -> project).get(0).getName(), mappings.get(0).getServletName());

		Project empty = Fixture.project();
		assertTrue(provider.getServletDefinitions(() -> empty).isEmpty());
		assertTrue(provider.getServletMappings(() -> empty).isEmpty());
	}

	@Test
	public void webFlowUrlIsTheFlowFileName() throws Exception {
		// Only sets up the workspace and registers the factory, which Fixture.core needs.
		Fixture.project();
		// The URL comes from the definition's file name without its extension, whatever its folder
		// or the diagram's name: web/x/tweetwallflow.xml gives "tweetwallflow".
		assertEquals("tweetwallflow", tag("getWebFlowUrl", Fixture.core("model/t.webflow_diagram", "web/x/tweetwallflow.xml")));
		assertEquals("", tag("getWebFlowUrl", "not a core"));

		CoreAdapter resolved = (CoreAdapter) Fixture.project("orders").getCores().get(0);
		EObject flow = EcoreUtil.create(EcorePackage.Literals.EOBJECT);
		new ResourceImpl(URI.createPlatformResourceURI("web/WebContent/WEB-INF/flows/orders.xml", false)).getContents().add(flow);
		// Binds the diagram's "element" feature to an object in a resource at the flow's URI, so
		// the path can be read from the bound flow: "WEB-INF/flows/orders.xml", relative to
		// WebContent.
		resolved.getDomainModel().eSet(resolved.getDomainModel().eClass().getEStructuralFeature("element"), flow);
		assertEquals("orders", tag("getWebFlowUrl", resolved));
		assertEquals("WEB-INF/flows/orders.xml", tag("getWebFlowPath", resolved));
	}

	@Test
	public void generatedArtifactIsTheFlowFile() throws Exception {
		Project project = Fixture.project("orders");
		WebFlowToArtifactProvider provider = new WebFlowToArtifactProvider();
		CoreAdapter core = (CoreAdapter) project.getCores().get(0);
		// Empty while the flow definition file does not exist yet.
		assertTrue(provider.deriveGeneratedArtifactLocations(ReferenceAdapterUtils.getKey(core)).isEmpty());

		IFile flow = project.getWebProject().getFile("WebContent/WEB-INF/flows/orders.xml");
		Files.createDirectories(flow.getLocation().toFile().toPath().getParent());
		Files.writeString(flow.getLocation().toFile().toPath(), "<flow/>");
		List<ArtifactLocation> locations = provider.deriveGeneratedArtifactLocations(ReferenceAdapterUtils.getKey(core));
		// Once the file is written, the one location is that file, and opening it reports true.
		assertEquals(Arrays.asList(flow), locations.stream().map(ArtifactLocation::getFile).toList());
		assertTrue(locations.get(0).open());

		// A project's key and a null key both give nothing.
		assertTrue(provider.deriveGeneratedArtifactLocations(ReferenceAdapterUtils.getKey(project)).isEmpty());
		assertTrue(provider.deriveGeneratedArtifactLocations(null).isEmpty());
	}
}
