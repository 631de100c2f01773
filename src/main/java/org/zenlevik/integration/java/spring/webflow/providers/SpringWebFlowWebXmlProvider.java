package org.zenlevik.integration.java.spring.webflow.providers;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.integration.java.spring.util.SpringUtils;
import org.zenlevik.integration.java.spring.webflow.core.CoreAdapter;
import org.zenlevik.integration.java.spring.webflow.util.ZenlevikWebFlowUtils;
import org.zenlevik.integration.java.webapp.AbstractWebXmlProvider;
import org.zenlevik.integration.java.webapp.IServletDefinition;
import org.zenlevik.integration.java.webapp.IServletMapping;
import org.zenlevik.integration.java.webapp.IWebXmlContext;
import org.zenlevik.integration.java.webapp.ServletMapping;

/**
 * Provider for the webapp-webxml extension point.  This provider will
 * create the proper servlet definitions for web flow based on the
 * web flow in the model.  
 * 
 * The provider will not fire if there are no web flows.
 */
public class SpringWebFlowWebXmlProvider extends AbstractWebXmlProvider {

    /**
     * Returns at most one servlet definition, only for a Project with at least one web flow core.
     * A null default definition is skipped.
     */
    public List<IServletDefinition> getServletDefinitions(IWebXmlContext context) {
        List<IServletDefinition> servletDefinitions = new ArrayList<IServletDefinition>();

        // only fire if this is a Project with web flows
        if (context.getModel() instanceof Project 
            && ZenlevikWebFlowUtils.getWebFlowCores((Project)context.getModel()).size() > 0) {
            

            IServletDefinition servletDefinition = SpringUtils.createDefaultServletDefinition(context.getModel());
            if (servletDefinition != null) {
                servletDefinitions.add(servletDefinition);
            }
        }
        
        return servletDefinitions;
    }

    public List<IServletMapping> getServletMappings(IWebXmlContext context) {
        List<IServletMapping> servletMappings = new ArrayList<IServletMapping>();
        
        // only fire if this is a Project with web flows
        if (context.getModel() instanceof Project) {
            List<Core>cores = ZenlevikWebFlowUtils.getWebFlowCores((Project)context.getModel());
            if (cores != null && cores.size() > 0) {
                String servletName = SpringUtils.getServletName(context.getModel());
                
                // Each core gets one mapping on the same shared servlet name, e.g. flow id
                // "profileflow" maps to "/profileflow". Adapted cores use the web flow id and
                // others use the core name. Duplicate names produce duplicate mappings.
                for (Core core : cores) {
                    StringBuilder pattern;
                    if (core instanceof CoreAdapter) {
                        pattern = new StringBuilder("/");
                        pattern.append(ZenlevikWebFlowUtils.getWebFlowId((CoreAdapter)core));
                    } else {
                        // TODO: handle non-adapted Core objects?
                        pattern = new StringBuilder("/");
                        pattern.append(core.getName());
                    }                
                    servletMappings.add(new ServletMapping(servletName, pattern.toString()));
                }
            }
        }
        
        return servletMappings;
    }

}
