package org.zenlevik.integration.java.spring.webflow.tags;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.integration.java.generation.tags.java.JavaEmitterTag;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.integration.java.spring.webflow.core.CoreAdapter;
import org.zenlevik.integration.java.spring.webflow.util.ZenlevikWebFlowUtils;

/**
 * Gets a valid path from the start dir/folder to the web flow
 * 
 * Example: <code>&lt;webflow:getPath select="<i>${webFlowCore}</i>"/&gt;</code>
 * 
 * For example, this tag may return
 * <br/>startup-config/webflows.xml
 * <br/>startup-config/tweetwallflow.xml
 * <br/>startup-config/profileflow.xml
 */
public class GetWebFlowPath extends JavaEmitterTag {

    /**
     * Writes a valid path from the start directory/folder to the web flow.
     * 
     * @param context The JETContext.
     * @param out	Used to write the final result.
     */
    @Override
    public void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException {

        IZenlevikElement webFlowCore = getElementFromXPath(getAttribute("select"), context);

        // Elements that are not CoreAdapter write nothing at all.
        if (webFlowCore instanceof CoreAdapter) {
            CoreAdapter adapter = (CoreAdapter)webFlowCore;
            String webFolderName = GenerationSpecificationUtils.getWebFolder(GenerationSpecificationUtils.getWebProject(adapter)).getName();
            URI webFlowURI = ZenlevikWebFlowUtils.getWebFlowURI(adapter);
            // Strip off the URI fragment
            webFlowURI = webFlowURI.trimFragment();

            boolean pastWebFolder = false;
            StringBuilder fullPath = new StringBuilder();
            // Only the segments after the first one equal to the web folder name are kept. For
            // example, proj/WebContent/startup-config/profileflow.xml with web folder "WebContent"
            // yields "startup-config/profileflow.xml". If no segment matches, an empty string is
            // written.
            for(String segment : webFlowURI.segmentsList()) {
                if (pastWebFolder) {
                    // The separator goes only between kept segments, so the result has no leading
                    // slash.
                    if (fullPath.length() > 0) {
                        fullPath.append("/");
                    }
                    fullPath.append(segment);
                }
                if (segment.equals(webFolderName)) {
                    pastWebFolder = true;
                }
            }

            // TODO
            // Might need to fix this to support non-adapted Core objects

            writeResult(context, out, fullPath.toString());
        }
    }
}
