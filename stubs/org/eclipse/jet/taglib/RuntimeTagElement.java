// Stand-in for JET's runtime tag (org.eclipse.jet is not served).
package org.eclipse.jet.taglib;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;

public interface RuntimeTagElement {
	void setRuntimeParent(RuntimeTagElement parent);

	void setTagInfo(TagInfo tagInfo);

	void doStart(JET2Context context, JET2Writer out);

	boolean okToProcessBody();

	void handleBodyContent(JET2Writer out);

	void doEnd();
}
