/*
 * Writes a Spring bean configuration XML document through JET runtime tags. It looks up the child
 * flow models of the current model and counts them. Only when there is at least one does it emit
 * the flow executor, the flow registry, and the handler mapping and adapter beans. Each tag comes
 * from the context's tag factory, gets its static TagInfo, and runs with doStart then doEnd, or
 * with a body loop between the two. Variables set by one tag (flows, flowsSize, flowPath) are read
 * by later tags through the context, so the order of the tags matters.
 */
package org.zenlevik.deploy.templates.config;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class GeneratedWebFlowConfigTemplate implements JET2Template {
	/**
	 * The three namespaces tell the tag factory which tag library to use for the c, sw and swswf
	 * tags created below.
	 */
	private static final String _jetns_c = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	private static final String _jetns_sw = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
	private static final String _jetns_swswf = "org.zenlevik.integration.java.spring.webflow.zenlevikSpringWebFlowCodeGenTags"; //$NON-NLS-1$
	/**
	 * Uses the platform line separator, so the generated file gets the host's line endings instead
	 * of a fixed newline.
	 */
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
	/**
	 * Selects the children of $model of the given type and stores them under the variable flows,
	 * which both the size check and the iteration below read.
	 */
	private static final TagInfo _td_sw_getChildModels_19_5 = new TagInfo("sw:getChildModels", //$NON-NLS-1$
			19,
			5,
			new String[] { "select", "result", "zenlevikType" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			new String[] { "$model", "flows", "org.zenlevik.extension.java.spring.webflow.WebFlowCore" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Puts the size of $flows into flowsSize, the only input to the c:if test.
	 */
	private static final TagInfo _td_sw_getCollectionSize_20_2 = new TagInfo("sw:getCollectionSize", //$NON-NLS-1$
			20,
			2,
			new String[] { "collection", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
			new String[] { "$flows", "flowsSize" }); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Guards the whole executor and registry section. When flowsSize is 0, the document reduces to
	 * the header followed by the closing beans element.
	 */
	private static final TagInfo _td_c_if_21_2 = new TagInfo("c:if", //$NON-NLS-1$
			21,
			2,
			new String[] { "test" }, //$NON-NLS-1$
			new String[] { "$flowsSize > 0" }); //$NON-NLS-1$

	/**
	 * Binds each element of $flows in turn to the variable flow.
	 */
	private static final TagInfo _td_c_iterate_29_6 = new TagInfo("c:iterate", //$NON-NLS-1$
			29,
			6,
			new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
			new String[] { "$flows", "flow" }); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Stores the current flow's path in flowPath, with emit set to false. The c:get below is what
	 * places that value inside the path attribute.
	 */
	private static final TagInfo _td_swswf_getWebFlowPath_30_3 = new TagInfo("swswf:getWebFlowPath", //$NON-NLS-1$
			30,
			3,
			new String[] { "select", "var", "emit" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			new String[] { "$flow", "flowPath", "false" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Writes the value of $flowPath at the current output position, between the quotes of the path
	 * attribute.
	 */
	private static final TagInfo _td_c_get_31_38 = new TagInfo("c:get", //$NON-NLS-1$
			31,
			38,
			new String[] { "select" }, //$NON-NLS-1$
			new String[] { "$flowPath" }); //$NON-NLS-1$

	public GeneratedWebFlowConfigTemplate() {
	}

	/**
	 * Output follows the XML order: the prolog and namespace declarations first, then the
	 * tag-driven content, then the closing element. The closing element is written even when the
	 * conditional body is skipped.
	 */
	public void generate(JET2Context context, JET2Writer __out) {
		JET2Writer out = __out;
		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
		out.write(NL);
		out.write("<beans xmlns=\"http://www.springframework.org/schema/beans\" "); //$NON-NLS-1$
		out.write(NL);
		out.write("\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""); //$NON-NLS-1$
		out.write(NL);
		out.write("    xmlns:webflow=\"http://www.springframework.org/schema/webflow-config\""); //$NON-NLS-1$
		out.write(NL);
		out.write("\txsi:schemaLocation=\"http://www.springframework.org/schema/beans"); //$NON-NLS-1$
		out.write(NL);
		out.write("      http://www.springframework.org/schema/beans/spring-beans-2.5.xsd"); //$NON-NLS-1$
		out.write(NL);
		out.write("        http://www.springframework.org/schema/webflow-config"); //$NON-NLS-1$
		out.write(NL);
		out.write("        http://www.springframework.org/schema/webflow-config/spring-webflow-config-2.0.xsd\">"); //$NON-NLS-1$
		out.write(NL);
		out.write(" \t"); //$NON-NLS-1$
		out.write(NL);

		// Top-level tags get a null runtime parent. doStart runs the tag against the context and
		// doEnd completes it, and both must finish before anything reads flows.
		RuntimeTagElement _jettag_sw_getChildModels_19_5 = context.getTagFactory().createRuntimeTag(_jetns_sw,
				"getChildModels", "sw:getChildModels", _td_sw_getChildModels_19_5); //$NON-NLS-1$ //$NON-NLS-2$

		_jettag_sw_getChildModels_19_5.setRuntimeParent(null);
		_jettag_sw_getChildModels_19_5.setTagInfo(_td_sw_getChildModels_19_5);
		_jettag_sw_getChildModels_19_5.doStart(context, out);
		_jettag_sw_getChildModels_19_5.doEnd();
		// Must run after getChildModels, because it reads the flows variable that tag has just
		// set.
		RuntimeTagElement _jettag_sw_getCollectionSize_20_2 = context.getTagFactory().createRuntimeTag(_jetns_sw,
				"getCollectionSize", "sw:getCollectionSize", _td_sw_getCollectionSize_20_2); //$NON-NLS-1$ //$NON-NLS-2$

		_jettag_sw_getCollectionSize_20_2.setRuntimeParent(null);
		_jettag_sw_getCollectionSize_20_2.setTagInfo(_td_sw_getCollectionSize_20_2);
		_jettag_sw_getCollectionSize_20_2.doStart(context, out);
		_jettag_sw_getCollectionSize_20_2.doEnd();
		RuntimeTagElement _jettag_c_if_21_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", //$NON-NLS-1$ //$NON-NLS-2$
				_td_c_if_21_2);

		_jettag_c_if_21_2.setRuntimeParent(null);
		_jettag_c_if_21_2.setTagInfo(_td_c_if_21_2);
		_jettag_c_if_21_2.doStart(context, out);
		// The body runs only while the c:if tag allows it. A false test skips every bean written
		// here, including the flow registry and all handler beans.
		while (_jettag_c_if_21_2.okToProcessBody()) {
			out.write("    <webflow:flow-executor id=\"flowExecutor\">"); //$NON-NLS-1$
			out.write(NL);
			out.write("    </webflow:flow-executor>"); //$NON-NLS-1$
			out.write(NL);
			out.write("    "); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<bean id=\"enhancedConversionService\" class=\"org.execution.databinding.EnhancedConversionService\" />"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<webflow:flow-builder-services id=\"flowBuilderServices\" conversion-service=\"enhancedConversionService\" />"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<webflow:flow-registry id=\"flowRegistry\" flow-builder-services=\"flowBuilderServices\">"); //$NON-NLS-1$
			out.write(NL);

			RuntimeTagElement _jettag_c_iterate_29_6 = context.getTagFactory().createRuntimeTag(_jetns_c,
					"iterate", "c:iterate", _td_c_iterate_29_6); //$NON-NLS-1$ //$NON-NLS-2$

			// The iterate tag's parent is the c:if tag, so the runtime tag tree matches the
			// nesting of the body it sits in.
			_jettag_c_iterate_29_6.setRuntimeParent(_jettag_c_if_21_2);
			_jettag_c_iterate_29_6.setTagInfo(_td_c_iterate_29_6);
			_jettag_c_iterate_29_6.doStart(context, out);
			// Makes one pass per flow, writing an indented line followed by a flow-location
			// element for that flow. An empty collection would write no entries, but the c:if test
			// already keeps that case out.
			while (_jettag_c_iterate_29_6.okToProcessBody()) {
				out.write("\t\t"); //$NON-NLS-1$
				RuntimeTagElement _jettag_swswf_getWebFlowPath_30_3 = context.getTagFactory().createRuntimeTag(
						_jetns_swswf, "getWebFlowPath", "swswf:getWebFlowPath", _td_swswf_getWebFlowPath_30_3); //$NON-NLS-1$ //$NON-NLS-2$

				// A new getWebFlowPath tag instance is built on every pass and parented to the
				// iterate tag.
				_jettag_swswf_getWebFlowPath_30_3.setRuntimeParent(_jettag_c_iterate_29_6);
				_jettag_swswf_getWebFlowPath_30_3.setTagInfo(_td_swswf_getWebFlowPath_30_3);
				_jettag_swswf_getWebFlowPath_30_3.doStart(context, out);
				_jettag_swswf_getWebFlowPath_30_3.doEnd();
				out.write(" "); //$NON-NLS-1$
				out.write(NL);
				out.write("        <webflow:flow-location path=\""); //$NON-NLS-1$
				RuntimeTagElement _jettag_c_get_31_38 = context.getTagFactory().createRuntimeTag(_jetns_c,
						"get", "c:get", _td_c_get_31_38); //$NON-NLS-1$ //$NON-NLS-2$

				// The c:get tag is also parented to the iterate tag and must run after
				// getWebFlowPath, since it reads the flowPath that tag set in the same pass.
				_jettag_c_get_31_38.setRuntimeParent(_jettag_c_iterate_29_6);
				_jettag_c_get_31_38.setTagInfo(_td_c_get_31_38);
				_jettag_c_get_31_38.doStart(context, out);
				_jettag_c_get_31_38.doEnd();
				out.write("\" />"); //$NON-NLS-1$
				out.write(NL);
				// handleBodyContent lets the iterate tag process what this pass wrote before
				// okToProcessBody decides whether another pass follows.
				_jettag_c_iterate_29_6.handleBodyContent(out);
			}
			// Ends the iteration after the last flow. The registry element is closed only once
			// every flow-location entry has been written.
			_jettag_c_iterate_29_6.doEnd();
			out.write("    </webflow:flow-registry>"); //$NON-NLS-1$
			out.write(NL);
			out.write("    "); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<!-- Handles requests mapped to a flow -->"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<bean class=\"org.springframework.webflow.mvc.servlet.FlowHandlerMapping\">"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t\t<property name=\"flowRegistry\" ref=\"flowRegistry\" />"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t</bean>"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<!-- Handles requests mapped to annotated controllers -->"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<bean class=\"org.springframework.web.servlet.handler.BeanNameUrlHandlerMapping\" />"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<bean class=\"org.springframework.web.servlet.mvc.annotation.DefaultAnnotationHandlerMapping\" />"); //$NON-NLS-1$
			out.write(NL);
			out.write(NL);
			out.write("\t<!-- Dispatches requests mapped to flows to FlowHandler implementations -->"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<bean class=\"org.springframework.webflow.mvc.servlet.FlowHandlerAdapter\">"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t\t<property name=\"flowExecutor\" ref=\"flowExecutor\"/>"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t</bean>"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<bean class=\"org.springframework.web.servlet.mvc.HttpRequestHandlerAdapter\" />"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<bean class=\"org.springframework.web.servlet.mvc.SimpleControllerHandlerAdapter\" />"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<bean class=\"org.springframework.web.servlet.mvc.throwaway.ThrowawayControllerHandlerAdapter\" />"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t<bean class=\"org.springframework.web.servlet.mvc.annotation.AnnotationMethodHandlerAdapter\" />"); //$NON-NLS-1$
			out.write(NL);

			// Passes the written conditional body to the c:if tag before the loop condition is
			// checked again.
			_jettag_c_if_21_2.handleBodyContent(out);
		}
		// doEnd on c:if runs whether or not the body was written, and the closing beans element
		// always follows it.
		_jettag_c_if_21_2.doEnd();
		out.write("</beans>"); //$NON-NLS-1$
	}
}
