/*
 * Runs the loader's templates against fixture projects and checks how the XML merger treats
 * existing entries. It checks that a merger exists only in in-memory mode, and which build items
 * the generated-webflow definition accepts. Each test builds its own Fixture workspace.
 */
package org.zenlevik.integration.java.spring.webflow;

import static org.junit.Assert.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.junit.After;
import org.junit.Test;
import org.zenlevik.core.generation.IArtifactBuildItem;
import org.zenlevik.core.model.Project;
import org.zenlevik.deploy.SpringWebFlowLoader;
import org.zenlevik.deploy.templates.config.GenerateNothingTemplate;
import org.zenlevik.deploy.templates.config.GeneratedWebFlowConfigTemplate;
import org.zenlevik.deploy.templates.config.WebFlowConfigTemplate;
import org.zenlevik.eclipse.util.WorkspaceUtils;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

/** The templates, the loader, the merge on regeneration and the build-item decisions. */
public class GenerationTest {
	/**
	 * The shared opening of both merge inputs: beans, then flow-registry with the webflow prefix
	 * bound.
	 */
	private static final String HEAD = "<beans xmlns:webflow=\"w\"><webflow:flow-registry>";

	@After
	public void leaveInMemoryMode() {
		// mergesOnlyInInMemoryMode sets this property and expects it unset at its start, so it is
		// cleared after each test to keep the order of tests from mattering.
		System.clearProperty("zenlevik.persistence.inMemory");
	}

	private static String generate(String templatePath, Project project) {
		JET2Context context = new JET2Context();
		// The templates read the project from the variable "model".
		context.setVariable("model", project);
		JET2Writer out = new JET2Writer();
		new SpringWebFlowLoader().getTemplate(templatePath).generate(context, out);
		return out.toString();
	}

	@Test
	public void generatedConfigListsEachFlowRelativeToTheWebFolder() throws Exception {
		String text = generate("templates/generated-webflow-config.jet", Fixture.project("orders", "profile"));
		Matcher paths = Pattern.compile("flow-location path=\"([^\"]*)\"").matcher(text);
		assertTrue(paths.find());
		// Two flows give exactly two flow-location paths, relative to WebContent and in the order
		// the flows were added.
		assertEquals("WEB-INF/flows/orders.xml", paths.group(1));
		assertTrue(paths.find());
		assertEquals("WEB-INF/flows/profile.xml", paths.group(1));
		assertFalse(paths.find());

		text = generate("templates/generated-webflow-config.jet", Fixture.project());
		// With no flows there is no flow-executor, but the file is still closed with </beans>.
		assertFalse(text.contains("flow-executor"));
		assertTrue(text.endsWith("</beans>"));
	}

	@Test
	public void loaderServesItsTemplatesAndDelegatesTheRest() throws Exception {
		SpringWebFlowLoader loader = new SpringWebFlowLoader();
		assertTrue(loader.getTemplate("templates/generate-nothing.jet") instanceof GenerateNothingTemplate);
		assertTrue(loader.getTemplate("templates/generated-webflow-config.jet") instanceof GeneratedWebFlowConfigTemplate);
		assertTrue(loader.getTemplate("templates/webflow-config.jet") instanceof WebFlowConfigTemplate);
		// Each call makes a new template instance.
		assertNotSame(loader.getTemplate("templates/webflow-config.jet"), loader.getTemplate("templates/webflow-config.jet"));
		assertNull(loader.getTemplate("templates/other.jet"));
		JET2Template other = new GenerateNothingTemplate();
		// The delegate is consulted only for paths the loader itself does not serve.
		loader.setDelegateLoader(path -> path.equals("templates/other.jet") ? other : null);
		assertSame(other, loader.getTemplate("templates/other.jet"));

		String text = generate("templates/webflow-config.jet", Fixture.project("orders"));
		// Only the XML declaration and an empty beans element, even though the project has a flow.
		assertTrue(text.matches("(?s)<\\?xml[^>]*>\\s*<beans [^>]*>\\s*</beans>"));
	}

	@Test
	public void mergeKeepsEntriesThatStandOnlyInTheExistingFile() throws Exception {
		GeneratedWebFlowXMLMerger merger = new GeneratedWebFlowXMLMerger();
		String merged = merger.merge(HEAD + "<webflow:flow-location path=\"a\" old=\"1\"/><webflow:flow-location path=\"hand\"/>"
				+ "<webflow:flow-location path=\" \"/></webflow:flow-registry></beans>",
				HEAD + "<webflow:flow-location path=\"a\"/></webflow:flow-registry></beans>");
		// The generated "a" replaces the existing one, losing old="1"; the hand-added "hand" is
		// kept after it; the blank path " " is dropped.
		assertTrue(merged, merged.contains("<webflow:flow-location path=\"a\"/><webflow:flow-location path=\"hand\"/></webflow:flow-registry>"));

		try {
			// Existing flow-locations with no flow-registry in the generated text make merge
			// throw.
			merger.merge(HEAD + "<webflow:flow-location path=\"a\"/></webflow:flow-registry></beans>", "<beans/>");
			fail();
		} catch (RuntimeException expected) {
		}
		// When neither text has a registry, the generated text comes back unchanged.
		assertEquals("<beans/>", merger.merge("<beans/>", "<beans/>"));
	}

	@Test
	public void mergesOnlyInInMemoryMode() throws Exception {
		SpringWebFlowXMLArtifactDefinition definition = new SpringWebFlowXMLArtifactDefinition();
		// No merger while the property is unset.
		assertNull(definition.getMerger());
		System.setProperty("zenlevik.persistence.inMemory", "true");
		assertNotNull(definition.getMerger());
	}

	@Test
	public void buildItemDecisions() throws Exception {
		Project empty = Fixture.project();
		Project project = Fixture.project("orders");
		SpringWebFlowXMLArtifactDefinition definition = (SpringWebFlowXMLArtifactDefinition)
				GenerationSpecificationUtils.getArtifactDefinition(project, "generated-webflow");
		// A removal is accepted even for a project without flows, as are the modeling project, a
		// core and an unknown project; a non-removal of the flowless project is not.
		assertTrue(definition.isInterestedIn(IArtifactBuildItem.of(empty, true)));
		assertTrue(definition.isInterestedIn(IArtifactBuildItem.of(project.getModelingProject(), false)));
		assertFalse(definition.isInterestedIn(IArtifactBuildItem.of(empty, false)));
		assertTrue(definition.isInterestedIn(IArtifactBuildItem.of(project.getCores().get(0), false)));
		assertTrue(definition.isInterestedIn(IArtifactBuildItem.of(WorkspaceUtils.getProject("unknown"), false)));
	}
}
