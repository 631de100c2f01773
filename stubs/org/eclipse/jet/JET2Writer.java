// Stand-in for JET's output writer (org.eclipse.jet is not served): collects the text.
package org.eclipse.jet;

public class JET2Writer {
	private final StringBuilder text = new StringBuilder();

	public void write(String string) {
		text.append(string);
	}

	public String toString() {
		return text.toString();
	}
}
