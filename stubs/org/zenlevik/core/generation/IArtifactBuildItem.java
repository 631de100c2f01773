// Stand-in for the designer's build item (not served): a model to build, or one removed.
package org.zenlevik.core.generation;

public interface IArtifactBuildItem {
	boolean isRemove();

	Object getModel();

	static IArtifactBuildItem of(Object model, boolean remove) {
		return new IArtifactBuildItem() {
			public boolean isRemove() {
				return remove;
			}

			public Object getModel() {
				return model;
			}
		};
	}
}
