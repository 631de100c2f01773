// Stand-in for Eclipse's workspace, which exists only inside a running Eclipse: projects, folders
// and files on a folder on disk, the setting zenlevik.workspace (the working folder by default).
// Each project is put into EMF's platform resource map, so platform:/resource URIs load and save.
package org.zenlevik.eclipse.util;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class WorkspaceUtils {
	public static IProject getProject(String name) {
		File folder = new File(System.getProperty("zenlevik.workspace", "."), name).getAbsoluteFile();
		EcorePlugin.getPlatformResourceMap().put(name, URI.createFileURI(folder.getPath() + "/"));
		return (IProject) resource(IProject.class, name, Path.EMPTY);
	}

	/** The file at a workspace path: its project, then the path within it. */
	public static IFile getFile(IPath fullPath) {
		return getProject(fullPath.segment(0)).getFile(fullPath.removeFirstSegments(1));
	}

	private static IResource resource(Class<?> type, String project, IPath path) {
		return (IResource) Proxy.newProxyInstance(WorkspaceUtils.class.getClassLoader(), new Class<?>[] { type },
				new Handler(type, project, path));
	}

	private record Handler(Class<?> type, String project, IPath path) implements InvocationHandler {
		public Object invoke(Object proxy, Method method, Object[] args) {
			File file = new File(System.getProperty("zenlevik.workspace", "."), project + "/" + path).getAbsoluteFile();
			switch (method.getName()) {
			case "getName":
				return path.isEmpty() ? project : path.lastSegment();
			case "getFullPath":
				return new Path("/" + project).append(path);
			case "getProjectRelativePath":
				return path;
			case "getLocation":
				return new Path(file.getPath());
			case "getProject":
				return getProject(project);
			case "getParent":
				return path.segmentCount() > 1 ? resource(IFolder.class, project, path.removeLastSegments(1)) : getProject(project);
			case "getFile":
				return resource(IFile.class, project, path.append(args[0].toString()));
			case "getFolder":
				return resource(IFolder.class, project, path.append(args[0].toString()));
			case "exists":
			case "isAccessible":
				return file.exists();
			case "equals":
				return args[0] != null && Proxy.isProxyClass(args[0].getClass()) && equals(Proxy.getInvocationHandler(args[0]));
			case "hashCode":
				return hashCode();
			case "toString":
				return "/" + project + "/" + path;
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		}
	}
}
