package org.zenlevik.integration.java.spring.webflow.tags;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.integration.java.generation.tags.java.JavaEmitterTag;
import org.zenlevik.integration.java.spring.webflow.core.CoreAdapter;

/**
 * Retrieves the URL (id) of the specified web flow.
 * Example: <code>&lt;webflow:getUrl select="<i>${webFlowCore}</i>"/&gt;</code>
 * 
 * For example, this tag may return
 * <br/>webflows
 * <br/>tweetwallflow
 * <br/>searchflow
 * <br/>profileflow
 */
public class GetWebFlowUrl extends JavaEmitterTag {

    /**
     * Takes the given Web Flow and returns the id/url of that web flow.
     * 
     * @param context The JET context.
     * @param out	Used to write the final result.
     */
    @Override
    public void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException {
        String urlId = null;
        IZenlevikElement webFlowCore = getElementFromXPath(getAttribute("select"), context);

        // Elements that are not CoreAdapter write nothing.
        if (webFlowCore instanceof CoreAdapter) {
            EObject eobject = ((CoreAdapter)webFlowCore).getDomainModel();

            // Get the flow within the webflow DSL
            EStructuralFeature feature = eobject.eClass().getEStructuralFeature("element");
            // Passing false leaves an unresolved reference a proxy whose URI names the flow file.
            eobject = (EObject)eobject.eGet(feature, false);

            // The proxy URI, or for a flow already resolved its URI in its resource, points at
            // the web flow file
            URI uri = EcoreUtil.getURI(eobject);

            // Strip off the fragment
            uri = uri.trimFragment();

            // Strip off the file extension
            uri = uri.trimFileExtension();

            // The last URI portion is the name of the web flow
            urlId = uri.lastSegment();
            // Example: .../startup-config/tweetwallflow.xml#fragment becomes "tweetwallflow" after
            // the fragment and extension are trimmed.
            writeResult(context, out, urlId);
        }
    }
}
