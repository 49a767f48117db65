/*
 * Sets up validation of documents in the ERIC envelope: it resolves schemas from the classpath
 * with a table chosen by the configured ERIC envelope version, and it registers envelope rules
 * once that namespace is reached. Namespaces gathered on the current thread between init and
 * provisionNamespace are passed to an IREnvelopeRule rooted at /EricEnvelope/MessageBody, followed
 * by any rule packages configured for the namespace. Expected order on a thread: init, any
 * addIRNamespace calls, provisionNamespace, then destroy.
 */
package hmrc.validator;

import com.jallevel.docValidator.DocumentValidatorImplementor;
import com.jallevel.docValidator.ValidationParams;
import com.jallevel.docValidator.ValidatorProvider;

import eric.header.ERICEnvelopeEntityResolutionTable;

import hmrc.validator.rules.IREnvelopeRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import xmldoc.util.ClasspathEntityResolver;
import xmldoc.util.EntityResolver;

/**
 * Thread-safe, provides entity resolver for the ERIC envelope.
 */
public class ERICEnvelopeValidatorProvider implements ValidatorProvider {
  /**
   * ThreadLocal variable that contains list with HMRC or other IR namespaces. On
   * finalization validator result is to contain one business rule validation
   * phase: IREnvelopeRule, which is constructed when method
   * {@link #provisionNamespace(String, DocumentValidatorImplementor)} is called
   * for the InterRevenue namespace, after that list should be reset.
   */
  private static final ThreadLocal<ArrayList<String>> local = new ThreadLocal<ArrayList<String>>();

  /**
   * Does nothing when init has not run on this thread or destroy has already cleared the list, and
   * skips null namespaces; duplicates are kept.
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

  /**
   * Each entry goes through addIRNamespace, so the same null and uninitialised-thread rules apply
   * to it.
   */
  public static void addIRNamespaces(Collection<String> namespaces) {
    for (String namespace : namespaces) {
      addIRNamespace(namespace);
    }
  }

  @Override
  public void init(DocumentValidatorImplementor validator) {
    // The list is static and per thread, so all instances on one thread share it; a fresh list
    // here drops namespaces left over from an earlier validation.
    local.set(new ArrayList<String>());
  }

  public EntityResolver getEntityResolver(ValidationParams params) {
    // The cast assumes the caller passes HMRC parameters; the version string, "1.5" by default,
    // selects which resolution table is returned.
    HMRCValidationParams hmrcParams = (HMRCValidationParams) params;
    String[][] entityResolutionTable = ERICEnvelopeEntityResolutionTable.getEntityResolutionTable(hmrcParams
      .getEricEnvelopeVersion());
    return new ClasspathEntityResolver("ERICEnvelope", entityResolutionTable);
  }

  @Override
  public void provisionNamespace(String namespace, DocumentValidatorImplementor validator) {
    // Only the ERIC envelope namespace triggers rule setup; every other namespace passes through
    // with no effect.
    if (namespace.equals("http://www.inlandrevenue.gov.uk/schemas/EricEnvelope")) {
      HMRCValidationParams params = (HMRCValidationParams) validator.getParams();
      // Copying keeps the envelope namespace out of the thread's stored list; the copy throws
      // NullPointerException if init has not run on this thread.
      List<String> irNamespaces = new ArrayList<String>(local.get());
      irNamespaces.add("http://www.inlandrevenue.gov.uk/schemas/EricEnvelope");
      if (irNamespaces != null) {
        String[] namespaces = irNamespaces.toArray(new String[0]);
        // The array is a snapshot, so namespaces added after this call are not seen by the rule.
        validator.addBusinessRule(new IREnvelopeRule(namespaces, "/EricEnvelope/MessageBody"));
      }

      Set<String> rulePackages = params.getHmrcRulePackages("http://www.inlandrevenue.gov.uk/schemas/EricEnvelope");
      for (String rulePackage : rulePackages) {
        validator.addBusinessRules(rulePackage);
      }
    }
  }

  @Override
  public void destroy() {
    // After this, addIRNamespace calls on this thread are ignored until init runs again.
    local.set(null);
  }
}
