package solronia;

import solronia.registry.BusinessRuleRegistryAccess;

import com.jallevel.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import processingError.ErrorProcessor;
import processingError.Location;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * Base for business rules that binds to document paths and turns document errors into
 * BusinessRuleErrors raised on behalf of the rule.
 */
public abstract class AbstractBusinessRule extends AbstractElementProcessor implements BusinessRule, ErrorProcessor {
	
	/**
	 * Can be shared by every rule because a zero-length array has no elements to change.
	 */
	protected static final String[] EMPTY_STRING_ARRAY = new String[0];
	
	/**
	 *  The (user presentable) name of this rule.  It is set by default to the class name.
	 */
	private String name;
	
	/**
	 * The rule attachment points.  This is the list of points in the document where the rule should be triggered.  It
	 * consists of a collection of Namespace/Element path pairs.
	 */
	private final List<ElementReference> attachmentPoints = new ArrayList<ElementReference>();

	/**
	 *  The logger for the business rules module.
	 */
	protected static final Logger LOGGER = LoggerFactory.getLogger( "solronia"); //$NON-NLS-1$
	
	/**
	 * Creates a new abstract business rule.  Immediately sets up the name
	 * and the invocation points of the rule.
	 */
	public AbstractBusinessRule() {
		// Both setup calls run from this constructor, before subclass field initializers.
		// Overrides of setupName, getInvocationPoints or getApplicableNamespaces therefore see
		// subclass fields still at their defaults.
		setupName();
		setupInvocationPoints();
		
	}
	
	/**
	 * Receives access to the business rule registry.  The default implementation does nothing.
	 */
	public void setBusinessRuleRegistryAccess( BusinessRuleRegistryAccess registryAccess) {
		
	}

	/**
	 * Sets up the name of this rule.  The default implementation sets the name to be the class name.
	 * Derived classes may want to override this method to specify an alternate name.
	 */
	protected void setupName() {
		name = getClass().getSimpleName();
	}

	/**
	 * Sets up the attachment points for this rule.  The default implementation simply
	 * calls the {@link #getInvocationPoints()} and {@link #getApplicableNamespaces()}
	 * methods and adds a reference for every namespace/path pair.
	 * 
	 * Derived classes can choose to override this method if a more advanced setup
	 * needs to be done.
	 */
	protected void setupInvocationPoints() {
		// A null result means the rule gets no attachment points. When it is non-null,
		// getApplicableNamespaces must not return null, or the loop throws.
		String[] attachmentPaths = getInvocationPoints();
		if ( attachmentPaths != null) {
			String[] namespaces = getApplicableNamespaces();
			for ( String namespace: namespaces) {
				// One reference is built per namespace/path pair. For example, 2 namespaces and 3
				// paths give 6 attachment points.
				for ( String path: attachmentPaths) {
					getAttachmentPoints().add( SimpleElementReference.makeReference( namespace, path));
				}
			}
		}		
	}

	/**
	 * Returns a presentable name for this rule.
	 */
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Returns the name of this rule.
	 * @return the name of the rule
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the presentable name for this rule.
	 * @param name a presentable (human readable) name for the rule
	 */
	protected void setRuleName( String name) {
		this.name = name;
	}

	/**
	 * Returns the XML attachment points for this rule.
	 * @return a list of all attachment point references.
	 */
	public List<ElementReference> getAttachmentPoints() {
		// Returns the live list, so changes made by callers change this rule's attachment points.
		return attachmentPoints;
	}

	/**
	 * Returns the attachment points for this rule.  This is the list of points in the document where the rule
	 * should be triggered.  The namespaces that apply for each attachment point are returned by the
	 * getApplicableNamespaces method.
	 * @return the simple path expressions representing the rule invocation points for this rule within
	 * the XML document object model, or null for none.
	 */
	protected abstract String[] getInvocationPoints();

	/**
	 * Method to check if this rule should be activated.
	 */
	@Override
	public abstract boolean isActive();	
	
	/**
	 * Default behavior for error handling is to convert the error to a business rule error,
	 * raise it on behalf of this rule and chain the original error to it.
	 */
	public boolean handleError( DocumentError documentError) {
		// The document error's subcode must be one of this rule's declared subcodes, or the
		// assertion in raiseError fails when assertions are enabled. This method always reports
		// the error as handled.
		BusinessRuleError newError = raiseError( documentError.getSubCode(), 
				documentError.getValueInError(),
				documentError.getExtraInfo(), 
				documentError.getLocation());
		newError.setChainedError( documentError);
		return true;
	}

	/**
	 * Checks if a document error should be ignored or not.  The default behavior is to ignore the error,
	 * returning true.
	 * 
	 * @param documentError the error to process, or to state whether or not it should be processed.
	 * This parameter is passed in order to allow implementers to selectively ignore some errors
	 * while handling others.
	 * 
	 * @return true if the error should be ignored
	 */
	public boolean ignoreError( DocumentError documentError) {
		// Returns true for every error unless a subclass overrides it.
		return true;
	}

	/**
	 * Raises a business rule error on behalf of this rule, including a value for the object in error.
	 * 
	 * @param subCode the subcode of the error being raised.  This must be one of the declared sub-codes
	 * of this rule (see {@link #getDeclaredSubcodes()}).
	 */
	protected BusinessRuleError raiseError( String subCode, Object objectInError, Object extraInfo, Location location) {
		
		// The check runs only with assertions enabled. Without them, an undeclared subcode is
		// raised unchecked.
		assert getDeclaredSubcodes().contains( subCode) : "Undeclared subcode: " + subCode + " in rule class: " + this.getClass().getName();
		
		BusinessRuleError businessRuleError = new BusinessRuleError( this, subCode);
		businessRuleError.setExtraInfo( extraInfo);
		businessRuleError.setLocation( location);
		businessRuleError.setValueInError( objectInError);
		businessRuleError.setErrorProcessor( this);
		// The XPath location is recorded only when a locator has been set. getXPathLocationString
		// would throw without one.
		if ( getXPathLocator() != null) {
			businessRuleError.setXPathLocation( getXPathLocationString());
		}
		// With the default NullErrorCollector, the error is built and returned but is collected
		// nowhere.
		getErrorCollector().addError( businessRuleError);
		return businessRuleError;
	}

	/**
	 * Requires a non-null XPath locator.
	 */
	protected String getXPathLocationString() {
		return getXPathLocator().toXPathLocatorString();
	}

	protected BusinessRuleError raiseError(String subCode, Object objectInError, Object extraInfo) {
		return raiseError( subCode, objectInError, extraInfo, null);
	}

	protected BusinessRuleError raiseError(String subCode, Object objectInError, Location location) {
		return raiseError( subCode, objectInError, null, location);
	}

	protected BusinessRuleError raiseError(String subCode, Location location) {
		// The null literal resolves to the (String, Object, Location) overload, so valueInError is
		// null.
		return raiseError( subCode, null, location);
	}

	protected BusinessRuleError raiseError(String subCode, Object valueInError) {
		// The null literal picks the more specific Location overload. Extra info and location both
		// end up null.
		return raiseError(subCode, valueInError, null);
	}

	protected BusinessRuleError raiseError(String subCode) {
		// Resolves to raiseError(String, Location) with a null location, so value, extra info and
		// location are all null.
		return raiseError( subCode, null);
	}
	
	/**
	 * The set of declared subcodes for this rule.  The set is set up lazily.
	 */
	private Set<String> declaredSubcodes;
	
	/**
	 * Gets the set of declared subcodes for the rule
	 * @return the set of subcodes that were declared for the rule from the getSubcodes() method,
	 * plus the "suppress" subcode
	 */
	public Set<String> getDeclaredSubcodes() {
		// Built once, on first use. Later changes to what getSubcodes returns are not seen.
		// getSubcodes must not return null.
		if ( declaredSubcodes == null) {
			declaredSubcodes = new HashSet<String>();
			String[] subcodes = getSubcodes();
			for ( String subcode: subcodes) {
				declaredSubcodes.add( subcode);
			}
			
			// "suppress" is always declared, so raising it never trips the assertion in
			// raiseError.
			declaredSubcodes.add( "suppress");
		}
		return declaredSubcodes;
	}

	/**
	 * Returns the list of subcodes associated with this rule.
	 */
	public abstract String[] getSubcodes();
	
	/**
	 * Helper function to concatenate two arrays.
	 * @param array1 the leading elements
	 * @param array2 the trailing elements
	 * @return a new array holding the elements of both arrays
	 */
	protected String[] combine( String[] array1, String[] array2) {
		// Neither array may be null. Null elements are copied as they are. For example, {"a"} and
		// {"b","c"} give {"a","b","c"}.
		String[] dest = new String[ array1.length + array2.length];
		System.arraycopy( array1, 0, dest, 0, array1.length);
		System.arraycopy( array2, 0, dest, array1.length, array2.length);
		return dest;
	}
	
}
