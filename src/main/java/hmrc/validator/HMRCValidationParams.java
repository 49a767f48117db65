/*
 * Holds HMRC-specific validation settings that the envelope providers and delegate read during a
 * run: response parameters, envelope versions, whether gateway envelope errors are suppressed, and
 * rule packages keyed by namespace URI. Providers pass their namespace to getHmrcRulePackages and
 * load each returned package as business rules.
 */
package hmrc.validator;

import com.jallevel.docValidator.ValidationParams;

import jalsaRia.output.JalsaRiaParams;

import bravavia.header.GatewayEnvelopeVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Validator initialization parameters.
 */
public abstract class HMRCValidationParams extends ValidationParams {
  private JalsaRiaParams responseParams = new JalsaRiaParams();

  /**
   * Deprecated setting, defaulting to V2.
   */
  private GatewayEnvelopeVersion envelopeVersion = GatewayEnvelopeVersion.V2;

  /**
   * Read by the ERIC provider to choose its schema resolution table.
   */
  private String ericEnvelopeVersion = "1.5";

  /**
   * Defaults to true, so gateway envelope errors are suppressed unless a caller turns this off.
   */
  private boolean suppressGatewayEnvelopeErrors = true;

  /**
   * Created on first per-namespace set or add; null means no packages for any namespace.
   */
  private Map<String, Set<String>> hmrcRulePackages = null;

  public HMRCValidationParams() {
    super();
  }

  @Override
  public String toString() {
    String s = "HMRCValidationParams [";
    s += super.toString();
    s += ",\n";
    s += "envelopeVersion=" + envelopeVersion;
    s += ", ";
    s += "suppressGatewayEnvelopeErrors=" + suppressGatewayEnvelopeErrors;
    s += ", ";
    s += "hmrcRulePackages=" + hmrcRulePackages;
    s += ",\n";
    s += "responseParams=" + responseParams;
    s += "]";
    return s;
  }

  public JalsaRiaParams getResponseParams() {
    return responseParams;
  }

  public void setResponseParams(JalsaRiaParams responseParams) {
    this.responseParams = responseParams;
  }

  /**
   * Get gateway envelope version used.
   * 
   * @return Gateway envelope version used.
   * @deprecated Use {@link #setEricEnvelopeVersion(String)} instead.
   */
  @Deprecated
  public GatewayEnvelopeVersion getEnvelopeVersion() {
    return envelopeVersion;
  }

  /**
   * Set gateway envelope version for the submission.
   * 
   * @param envelopeVersion
   *        The version to set for the submission.
   * @deprecated Use {@link #setEricEnvelopeVersion(String)} instead.
   */
  @Deprecated
  public void setEnvelopeVersion(GatewayEnvelopeVersion envelopeVersion) {
    this.envelopeVersion = envelopeVersion;
  }

  /**
   * Set ERIC envelope version for the submission.
   * 
   * @param ericEnvelopeVersion
   *        The ERIC envelope version.
   */
  public void setEricEnvelopeVersion(String ericEnvelopeVersion) {
    this.ericEnvelopeVersion = ericEnvelopeVersion;
  }

  /**
   * Return the ERIC envelope version used for the submission.
   * 
   * @return The ERIC envelope version.
   */
  public String getEricEnvelopeVersion() {
    return ericEnvelopeVersion;
  }

  public boolean isSuppressGatewayEnvelopeErrors() {
    return suppressGatewayEnvelopeErrors;
  }

  public void setSuppressGatewayEnvelopeErrors(boolean suppressGatewayEnvelopeErrors) {
    this.suppressGatewayEnvelopeErrors = suppressGatewayEnvelopeErrors;
  }

  /**
   * Never returns null: a null map, an unknown namespace or a stored null all give an immutable
   * empty set. Otherwise the stored set itself is returned, not a copy.
   */
  public Set<String> getHmrcRulePackages(String namespace) {
    if (hmrcRulePackages == null) {
      return Collections.emptySet();
    } else {
      Set<String> rulePackages = hmrcRulePackages.get(namespace);
      if (rulePackages == null) {
        rulePackages = Collections.emptySet();
      }
      return rulePackages;
    }
  }

  /**
   * Stores the caller's map as is, so later changes to it are visible here.
   */
  public void setHmrcRulePackages(Map<String, Set<String>> hmrcRulePackages) {
    this.hmrcRulePackages = hmrcRulePackages;
  }

  /**
   * Replaces any set already stored for the namespace.
   */
  public void setHmrcRulePackages(String namespace, Set<String> rulePackages) {
    if (hmrcRulePackages == null) {
      hmrcRulePackages = new HashMap<String, Set<String>>();
    }
    hmrcRulePackages.put(namespace, rulePackages);
  }

  public void addHmrcRulePackage(String namespace, String rulePackage) {
    if (hmrcRulePackages == null) {
      hmrcRulePackages = new HashMap<String, Set<String>>();
    }
    Set<String> rulePackages = hmrcRulePackages.get(namespace);
    if (rulePackages == null) {
      rulePackages = new HashSet<String>();
    }
    // If the stored set came from a setter and is unmodifiable, this add throws; re-putting the
    // set keeps a new set in the map.
    rulePackages.add(rulePackage);
    hmrcRulePackages.put(namespace, rulePackages);
  }
}
