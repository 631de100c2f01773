// Stand-in for the web flow diagram editor's plug-in (not served): a blank placeholder image, and
// errors to the designer's log.
package org.zenlevik.spring.webflow.diagram;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.zenlevik.core.ZenlevikCorePlugin;

public class WebFlowDiagramEditorPlugin {
	private static final WebFlowDiagramEditorPlugin INSTANCE = new WebFlowDiagramEditorPlugin();

	public static WebFlowDiagramEditorPlugin getInstance() {
		return INSTANCE;
	}

	public static ImageDescriptor getBundledImageDescriptor(String path) {
		return ImageDescriptor.createFromImageData(new ImageData(1, 1, 1, new PaletteData(new RGB[] { new RGB(255, 255, 255) })));
	}

	public void logError(String error, Throwable throwable) {
		ZenlevikCorePlugin.logger().log(new Status(IStatus.ERROR, "org.zenlevik.spring.webflow.diagram", error, throwable));
	}
}
