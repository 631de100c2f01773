// Stand-in for the designer's merger type (not served).
package org.zenlevik.core.generation;

public interface IArtifactMerger {
	/** The text to write, from the existing file's text and the newly generated one. */
	String merge(String existing, String generated) throws CodeMergingException;
}
