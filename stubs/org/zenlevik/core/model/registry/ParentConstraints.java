// Stand-in for the designer's placement rules (not served): the types a core may sit directly in
// (parents) and somewhere below (ancestors).
package org.zenlevik.core.model.registry;

public class ParentConstraints {
	private ZenlevikType[] parents = {};
	private ZenlevikType[] ancestors = {};

	public ParentConstraints parents(ZenlevikType[] types) {
		parents = types;
		return this;
	}

	public ParentConstraints ancestors(ZenlevikType[] types) {
		ancestors = types;
		return this;
	}

	public ZenlevikType[] getParents() {
		return parents;
	}

	public ZenlevikType[] getAncestors() {
		return ancestors;
	}
}
