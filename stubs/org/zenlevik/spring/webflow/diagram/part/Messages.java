// Stand-in for the web flow diagram editor's messages (not served).
package org.zenlevik.spring.webflow.diagram.part;

public class Messages {
	public static String SpringwebflowCreationWizard_DomainModelFilePageTitle = "Web Flow Definition";
	public static String SpringwebflowCreationWizard_DomainModelFilePageDescription = "Name the flow definition file";
}
