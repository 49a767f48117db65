/*
 * Base implementation of ProcessingError. It holds a location, an error processor, a chained error
 * and a list of application data, with null defaults for error code and message. Subclasses supply
 * the rule name and subcode, which getDescription joins with a dot. toString builds a one-line
 * report from the location, tag, attributes, description and value in error.
 */
package processingError;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
* A base class that makes it somewhat easier to write ProcessingErrors.
*/
public abstract class AbstractProcessingError
implements ProcessingError
{
  /**
   * Zero line and column, an empty tag and no attributes.
   */
  private static final Location NULL_LOCATION = new SimpleLocation(0, 0, "", null);

	/**
	 * Both constructors overwrite this and may set it to null, which toString allows for.
	 */
	private Location location = NULL_LOCATION;

  private ErrorProcessor errorProcessor;

  private ProcessingError  chainedError = null;

  private final List<Object>         applicationData = new ArrayList<Object>();

  public AbstractProcessingError(Location location) {this.location = location;}

  public AbstractProcessingError(Location location, Attributes attributes) {
    this(location);
  }

  public String toString() {
    String result = "";
    if(getLocation() != null) {
      result += ":" + getLocation().getLineNumber() + ":" + getLocation().getColumnNumber() + ":" +
                buildTagName() + ":"; 
    }
    result += getDescription();
    if (getValueInError() != null) result += ":[" + getValueInError() + "]";
    return result;
  }

  /**
   * Called from toString only after the location is checked non-null. Attributes are written in
   * SAX order, comma separated, and the brackets are left out when there are none.
   */
  protected String buildTagName() {
    String result = getLocation().getTagName();
    Attributes atts = getLocation().getAttributes();
    if(atts != null && atts.getLength() > 0) {
      result += "[";
      for(int i = 0; i < atts.getLength(); i++) {
        if(i > 0) {
          result += ',';
        }
        result += atts.getQName(i) + "='";
        result += atts.getValue(i) + '\'';
      }
      result += ']';
    }
    return result;
  }

  @Override
  public Location getLocation() {return location;}

  @Override
  public String getErrorCode() {return null;}

  @Override
  public List<Object> getApplicationData() {return applicationData;}

  /**
   * Entries accumulate in insertion order, and getApplicationData returns this same list.
   */
  public void addApplicationData(Object d) {applicationData.add(d);}

  @Override
  public String getMessage() {return null;}

  @Override
  public String getDescription() {return getRuleName() + "." + getSubCode();}

  public void setLocation(Location l) {this.location = l;}

  @Override
  public ErrorProcessor getErrorProcessor() {return errorProcessor;}

  public void setErrorProcessor(ErrorProcessor errorProcessor) {this.errorProcessor = errorProcessor;}

  @Override
  public ProcessingError getChainedError() {return chainedError;}

  public void setChainedError(ProcessingError chainedError) {this.chainedError = chainedError;}
}
