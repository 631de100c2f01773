/*
 * Template whose generate writes nothing, so its output is empty for any context.
 */
package org.zenlevik.deploy.templates.config;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;

public class GenerateNothingTemplate implements JET2Template {
	public GenerateNothingTemplate() {
	}

	public void generate(JET2Context context, JET2Writer __out) {
	}
}
