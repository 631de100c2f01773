// Stand-in for JET's tag exception (org.eclipse.jet is not served).
package org.eclipse.jet.taglib;

public class JET2TagException extends RuntimeException {
	public JET2TagException(String message) {
		super(message);
	}
}
