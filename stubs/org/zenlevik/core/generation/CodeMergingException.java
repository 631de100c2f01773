// Stand-in for the designer's merge failure (not served).
package org.zenlevik.core.generation;

public class CodeMergingException extends Exception {
	public CodeMergingException(Throwable cause) {
		super(cause);
	}
}
