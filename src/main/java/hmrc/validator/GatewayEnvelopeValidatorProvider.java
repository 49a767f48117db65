/*
 * Sets up validation of the BravaVia envelope: schemas resolve from the classpath through the
 * fixed gateway table, and reaching the envelope namespace wires in rules and header collection.
 * At that point it builds an IREnvelopeRule from the namespaces gathered on this thread since
 * init, adds a BravaViaHeaderCollector as an element processor, and loads configured rule
 * packages. The same collector is handed to an HMRCValidationDelegate, both as the header details
 * and inside a BravaViaEnvelopeGenerator, so headers read during parsing reach the result and the
 * response. Call order per thread: init, namespace additions, provisionNamespace, destroy.
 */
package hmrc.validator;

import com.jallevel.docValidator.DocumentValidatorImplementor;
import com.jallevel.docValidator.PostValidationDelegate;
import com.jallevel.docValidator.ValidationParams;
import com.jallevel.docValidator.ValidatorProvider;

import jalsaRia.output.BravaViaEnvelopeGenerator;

import bravavia.header.GatewayEnvelopeEntityResolutionTable;

import hmrc.validator.rules.IREnvelopeRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import xmldoc.util.ClasspathEntityResolver;
import xmldoc.util.EntityResolver;

/**
 * Thread-safe, provides entity resolver for the BravaVia envelope. Also
 * collects all information from the envelope.
 */
public class GatewayEnvelopeValidatorProvider implements ValidatorProvider {
  /**
   * ThreadLocal variable that contains list with HMRC or other IR namespaces. On
   * finalization validator result is to contain one business rule validation
   * phase: IREnvelopeRule, which is constructed when method
   * {@link #provisionNamespace(String, DocumentValidatorImplementor)} is called
   * for the InterRevenue namespace, after that list should be reset.
   */
  private static final ThreadLocal<ArrayList<String>> local = new ThreadLocal<ArrayList<String>>();

  /**
   * Ignored when the thread has no list, which is the case before init or after destroy, and
   * ignores null namespaces.
   */
  public static void addIRNamespace(String namespace) {
    List<String> irNamespaces = local.get();
    if (irNamespaces != null && namespace != null) {
      irNamespaces.add(namespace);
    }
  }

  public static void addIRNamespaces(String[] namespaces) {
    addIRNamespaces(Arrays.asList(namespaces));
  }

  public static void addIRNamespaces(Collection<String> namespaces) {
    for (String namespace : namespaces) {
      addIRNamespace(namespace);
    }
  }

  @Override
  public void init(DocumentValidatorImplementor validator) {
    // Replaces any list left on this thread, which all instances of this class share, with an
    // empty one.
    local.set(new ArrayList<String>());
  }

  public EntityResolver getEntityResolver(ValidationParams params) {
    String[][] entityResolutionTable = GatewayEnvelopeEntityResolutionTable.getEntityResolutionTable();
    return new ClasspathEntityResolver("BravaViaEnvelope", entityResolutionTable);
  }

  @Override
  public void provisionNamespace(String namespace, DocumentValidatorImplementor validator) {
    // Only the BravaVia envelope namespace is acted on; any other namespace leaves the validator
    // unchanged.
    if (namespace.equals("http://www.bravavia.gov.uk/CM/envelope")) {
      HMRCValidationParams params = (HMRCValidationParams) validator.getParams();

      // Unlike the ERIC and ChRIS variants, this reads the thread's list directly, adds no
      // envelope namespace, and gives the rule no root path; without init the rule is skipped.
      List<String> irNamespaces = local.get();
      if (irNamespaces != null) {
        String[] namespaces = irNamespaces.toArray(new String[0]);
        validator.addBusinessRule(new IREnvelopeRule(namespaces));
      }

      // The collector is filled as elements are processed, so readers of the header details only
      // see values once parsing has passed the header.
      BravaViaHeaderCollector bravaViaHeaderCollector = new BravaViaHeaderCollector();
      validator.addElementProcessor(bravaViaHeaderCollector);

      Set<String> rulePackages = params.getHmrcRulePackages("http://www.bravavia.gov.uk/CM/envelope");
      for (String rulePackage : rulePackages) {
        validator.addBusinessRules(rulePackage);
      }

      // Header wiring happens only for HMRC delegates; with any other delegate the collected
      // headers go nowhere beyond the collector.
      PostValidationDelegate delegate = validator.getDelegate();
      if (delegate instanceof HMRCValidationDelegate) {
        HMRCValidationDelegate hmrcDelegate = (HMRCValidationDelegate) delegate;
        hmrcDelegate.setBravaViaHeaderDetails(bravaViaHeaderCollector);
        hmrcDelegate.addResponseGenerator(new BravaViaEnvelopeGenerator(bravaViaHeaderCollector));
      }
    }
  }

  @Override
  public void destroy() {
    // Clears the per-thread list so later additions are ignored.
    local.set(null);
  }
}
