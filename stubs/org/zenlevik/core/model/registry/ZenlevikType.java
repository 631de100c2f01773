// Stand-in for the designer's model type (not served): named by its core interface.
package org.zenlevik.core.model.registry;

public record ZenlevikType(String id) {
}
