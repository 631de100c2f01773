// Stand-in for the designer's JET tag base (not served): resolves "select", reads the attributes,
// and writes the result, or stores it in "var" when "emit" is "false".
package org.zenlevik.integration.java.generation.tags.java;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.IZenlevikElement;

public abstract class JavaEmitterTag implements RuntimeTagElement {
	private TagInfo tagInfo;

	public abstract void doAction(TagInfo td, JET2Context context, JET2Writer out);

	public void setRuntimeParent(RuntimeTagElement parent) {
	}

	public void setTagInfo(TagInfo tagInfo) {
		this.tagInfo = tagInfo;
	}

	public void doStart(JET2Context context, JET2Writer out) {
		doAction(tagInfo, context, out);
	}

	public boolean okToProcessBody() {
		return false;
	}

	public void handleBodyContent(JET2Writer out) {
	}

	public void doEnd() {
	}

	protected String getAttribute(String name) {
		return tagInfo.getAttribute(name);
	}

	protected Object getObjectFromXPath(String expression, JET2Context context) {
		return context.evaluate(expression);
	}

	protected IZenlevikElement getElementFromXPath(String expression, JET2Context context) {
		Object object = getObjectFromXPath(expression, context);
		return object instanceof IZenlevikElement ? (IZenlevikElement) object : null;
	}

	protected void writeResult(JET2Context context, JET2Writer out, String result) {
		if (getAttribute("var") != null) {
			context.setVariable(getAttribute("var"), result);
		}
		if (!"false".equals(getAttribute("emit"))) {
			out.write(result);
		}
	}
}
