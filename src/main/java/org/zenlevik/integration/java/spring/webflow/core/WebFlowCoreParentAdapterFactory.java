package org.zenlevik.integration.java.spring.webflow.core;

import org.eclipse.core.internal.runtime.AdapterManager;
import org.eclipse.core.runtime.IAdapterFactory;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * Adapts the cores of one type to their parent class, which takes the core in its constructor.
 * Registers with the adapter manager that Platform hands out, which also serves outside a running
 * platform.
 */
public class WebFlowCoreParentAdapterFactory implements IAdapterFactory {
	private final ZenlevikType type;
	private final Class<?> parentClass;

	private WebFlowCoreParentAdapterFactory(ZenlevikType type, Class<?> parentClass) {
		this.type = type;
		this.parentClass = parentClass;
	}

	public static void register(ZenlevikType type, Class<?> parentClass) {
		AdapterManager.getDefault().registerAdapters(new WebFlowCoreParentAdapterFactory(type, parentClass), Core.class);
	}

	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		if (adapterType != parentClass || !type.equals(((Core) adaptableObject).getType())) {
			return null;
		}
		try {
			return adapterType.getConstructor(Core.class).newInstance(adaptableObject);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public Class<?>[] getAdapterList() {
		return new Class<?>[] { parentClass };
	}
}
