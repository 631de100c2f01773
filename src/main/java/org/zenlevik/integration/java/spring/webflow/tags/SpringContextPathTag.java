package org.zenlevik.integration.java.spring.webflow.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.integration.java.generation.tags.java.JavaEmitterTag;
import org.zenlevik.integration.java.spring.context.ISpringContext;

/**
 * Prints out the path of the spring context.
 * 
 * &lt;webflow:springContextPath select="..." /&gt;.
 */
public class SpringContextPathTag extends JavaEmitterTag {

    /**
     * Prints out the path of the spring context selected by the
     * "select" attribute, in the format given by the path format attribute.
     * 
     * @param context The JET context.
     * @param out The writer to which the path will be written.
     * @throws JET2TagException
     */
    @Override
    public void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException {
        Object springContextObj = getObjectFromXPath(getAttribute("select"), context);

        String pathFormat = getAttribute("pathFormat");

        // Nothing is written unless the selected object is an ISpringContext.
        if (springContextObj instanceof ISpringContext) {
            ISpringContext springContext = (ISpringContext)springContextObj;
            // The format string is passed through unchanged; the context decides how it is
            // interpreted.
            String path = springContext.getPath(pathFormat);
            writeResult(context, out, path);
        }
    }
}
