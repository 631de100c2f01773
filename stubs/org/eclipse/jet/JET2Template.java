// Stand-in for JET's template type (org.eclipse.jet is not served).
package org.eclipse.jet;

public interface JET2Template {
	void generate(JET2Context context, JET2Writer out);
}
