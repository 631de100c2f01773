package org.zenlevik.integration.java.spring.webflow.ui;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.ui.util.UIModelUtils;
import org.zenlevik.core.ui.wizards.NewZenlevikCoreWizard;
import org.zenlevik.core.wtp.WebToolsProjectFacade;
import org.zenlevik.eclipse.util.WorkspaceUtils;
import org.zenlevik.extension.java.spring.webflow.WebFlowCore;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.integration.java.spring.webflow.ZenlevikSpringWebFlowPlugin;
import org.zenlevik.spring.webflow.diagram.WebFlowDiagramEditorPlugin;
import org.zenlevik.spring.webflow.diagram.part.INewWebFlowDiagramWizard;
import org.zenlevik.spring.webflow.diagram.part.Messages;
import org.zenlevik.spring.webflow.diagram.part.WebFlowDiagramEditorUtil;

/**
 * Wizard for the invoking the new WebFlow Core.
 *
 */
public class NewWebFlowCoreWizard 
	extends NewZenlevikCoreWizard
	implements INewWebFlowDiagramWizard {

	private NewWebFlowDomainWizardPage domainModelFilePage;
	private NewWebFlowCoreWizardPage fileAndContainerPage;
	private boolean openNewlyCreatedDiagramEditor;
	private Resource domainModelResource, diagramModelResource;
	private IProject project;
	
	/**
	 * @generated
	 */
	public NewWebFlowCoreWizard() {
		this(null);
	}

	/**
	 * @generated
	 */
	public NewWebFlowCoreWizard(Core core) {
		super();
	    
		if (core != null) {
		    project = ModelUtils.getIProject(core);
		}
		
		openNewlyCreatedDiagramEditor = true;
	}

	@Override
    protected String getHelpContextID() {
		return "org.zenlevik.core.doc.H222";
	}

	/**
	 * @generated
	 */
	public final boolean isOpenNewlyCreatedDiagramEditor() {
		return openNewlyCreatedDiagramEditor;
	}

	/**
	 * @generated
	 */
	public void setOpenNewlyCreatedDiagramEditor(
			boolean openNewlyCreatedDiagramEditor) {
		this.openNewlyCreatedDiagramEditor = openNewlyCreatedDiagramEditor;
	}

	/**
	 * @generated
	 */
	public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
		super.init(workbench, currentSelection);
		setWindowTitle("New Web Flow");
		setNeedsProgressMonitor(true);
	}

	/**
	 * @generated
	 */
	protected void initializeDefaultPageImageDescriptor() {
		setDefaultPageImageDescriptor(WebFlowDiagramEditorPlugin.getBundledImageDescriptor("icons/large/webFlow.png")); //$NON-NLS-1$
	}

	/**
	 * Get the selected project 
	 * 
	 * @return project
	 */
	protected Project getProject()
	{
	    Project project = null;

	    if (this.project == null)
        {
            IStructuredSelection selection = getSelection();
            if (!selection.isEmpty())
            {
                Object element = selection.getFirstElement();
                if (element instanceof IResource)
                {
                    this.project = ((IResource)element).getProject();
                    if (!this.project.isAccessible())
                    {
                        this.project = null;
                    }
                }
            }
        }
        
        if (this.project != null)
        {
            try
            {
                ICoreReference ref = ReferenceAdapterUtils.getKey(this.project);
                if (ref == null)
                {
                    this.project = GenerationSpecificationUtils.getModelingProjectFromWebProject(this.project);
                    if (this.project != null && this.project.isAccessible())
                    {
                        ref = ReferenceAdapterUtils.getKey(this.project);
                    }
                }
                if (ref != null)
                {
                    project = (Project)ref.dereference();
                }
            }
            catch (PersistenceException e)
            {
                e.printStackTrace();
            }
        }

        return project;
	}
	
	protected IContainer getRootContainer()
	{
        IContainer container = null;
	    Project project = getProject();
	    
	    if (project != null)
	    {
	        IProject webProject = UIModelUtils.getWebProject(project);
	        
	        container = WebToolsProjectFacade.getWebRootFolder(webProject);
	    }
	    
	    return container;
	}
	
	/**
	 * @generated
	 */
	public void addPages() {
		fileAndContainerPage = new NewWebFlowCoreWizardPage(getSelection());
		fileAndContainerPage.setTitle("New Web Flow");
		fileAndContainerPage.setDescription("Create a new Web Flow");
		addPage(fileAndContainerPage);

		domainModelFilePage = new NewWebFlowDomainWizardPage(getSelection(), getRootContainer(), fileAndContainerPage);
		domainModelFilePage.setTitle(Messages.SpringwebflowCreationWizard_DomainModelFilePageTitle);
		domainModelFilePage.setDescription(Messages.SpringwebflowCreationWizard_DomainModelFilePageDescription);
		addPage(domainModelFilePage);

        // If the domain model is already set, set the default container; then the file name
        if (domainModelResource != null)
        {
            URI uri = domainModelResource.getURI();
            String fileName = uri.trimFileExtension().lastSegment();
            IPath filePath;
            if (uri.isPlatformResource())
            {
                filePath = new Path(uri.trimSegments(1).toPlatformString(true));
            }
            else if (uri.isFile())
            {
                filePath = new Path(uri.trimSegments(1).toFileString());
            }
            else
            {
                throw new IllegalArgumentException("Unsupported URI: " + uri);
            }
            
            // Place the diagram file in the modeling project of the model file
            IProject project = GenerationSpecificationUtils.getModelingProjectFromWebProject(
                WorkspaceUtils.getProject(filePath.segments()[0]));
            fileAndContainerPage.setContainerFullPath(project.getFullPath());
            
            fileAndContainerPage.setFileName(
                WebFlowDiagramEditorUtil.getUniqueFileName(filePath, fileName, "webflow_diagram")); //$NON-NLS-1$
        }
	}

	/**
	 * @generated
	 */
    public boolean canFinish() {
        if (domainModelResource != null) {
            return fileAndContainerPage.isPageComplete();
        }
        return super.canFinish();
    }

	/**
	 * @generated
	 */
	public boolean needsPreviousAndNextButtons() {
		if (domainModelResource == null) {
		    return super.needsPreviousAndNextButtons();
		}
		return false;
	}

	/**
	 * @generated
	 */
	public boolean performFinish() {
		IRunnableWithProgress op = new WorkspaceModifyOperation(null) {

			protected void execute(IProgressMonitor monitor) {
			    URI domainModelURI;
				if (domainModelResource != null) {
				    domainModelURI = domainModelResource.getURI();
				} else {
				    domainModelURI = domainModelFilePage.getURI();
				}

				diagramModelResource = WebFlowDiagramEditorUtil.createDiagram(fileAndContainerPage.getURI(), domainModelURI, monitor);

				if (isOpenNewlyCreatedDiagramEditor() && diagramModelResource != null) {
				    try {
				        WebFlowDiagramEditorUtil.openDiagram(diagramModelResource, true);
				    } catch (PartInitException e) {
				        ErrorDialog.openError(getContainer().getShell(), "Error opening diagram", null, e.getStatus());
				    }
				}
			}
		};

		try {
			getContainer().run(false, true, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			if (e.getTargetException() instanceof CoreException) {
				ErrorDialog.openError(getContainer().getShell(),
						"Error creating diagram", null,
						((CoreException) e.getTargetException()).getStatus());
			} else {
				WebFlowDiagramEditorPlugin.getInstance().logError(
						"Error creating diagram", e.getTargetException());//$NON-NLS-1$
			}
			return false;
		}

		if (diagramModelResource != null) {
			return true;
		}

		return false;
	}

	@Override
    protected Plugin getPlugin()
	{
		return ZenlevikSpringWebFlowPlugin.getDefault();
	}

    /**
     * @return May return <code>null</code> if the monitor is not required
     * @see org.zenlevik.core.ui.wizards.IZenlevikCoreWizard#getSaveProgressMonitor()
     */
    @Override
    public IProgressMonitor getSaveProgressMonitor() {
        return null;
    }

    @Override
    public String getFileName() {
        return fileAndContainerPage.getFileName();
    }
    
    /**
     * Retrieves the full file path (name and project)
     */
    @Override
    public IPath getSavePath() {
        return fileAndContainerPage.getSavePath();
    }
    
    /**
     * Returns the type of the new object
     */
    public ZenlevikType getSaveType() {
        return TypeRegistry.getDescriptor(WebFlowCore.class).getType();
    }

	/**
	 * Allows the resource to be set explicitly
	 * 
	 * @param resource
	 */
	public void setResource(Resource resource) {
	    this.domainModelResource = resource;
	}
	
    /**
     * Allows this wizard to return an URI for the resource
     */
    public URI getURI() {
        return URI.createPlatformResourceURI(getFilePath().toString(), false);
    }

    protected IPath getFilePath() {
        IPath path = fileAndContainerPage.getContainerFullPath();

        if (path == null) {
            path = new Path("");
        }

        String fileName = getFileName();
        if (fileName != null) {
            // Include the filename in the path 
            path = path.append(fileName);
        }
        
        return path;
    }
	
}
