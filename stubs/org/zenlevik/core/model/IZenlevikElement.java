// Stand-in for the designer's model element type (not served).
package org.zenlevik.core.model;

public interface IZenlevikElement {
}
