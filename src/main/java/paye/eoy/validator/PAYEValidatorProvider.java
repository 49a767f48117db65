package paye.eoy.validator;

import com.jallevel.docValidator.DocumentValidatorImplementor;
import com.jallevel.docValidator.ValidationParams;
import com.jallevel.docValidator.ValidatorProvider;

import hmrc.validator.ChRISEnvelopeValidatorProvider;
import hmrc.validator.ERICEnvelopeValidatorProvider;
import hmrc.validator.GatewayEnvelopeValidatorProvider;

import java.util.Arrays;

import paye.eoy.solronia.PAYEIRNamespaceMapping;
import paye.eoy.solronia.PAYESubmissionPropertyCollector;
import paye.eoy.solronia.header.PAYEPeriodEndRule;
import paye.multiyear.TaxYear;

import xmldoc.util.ClasspathEntityResolver;
import xmldoc.util.EntityResolver;

/**
 * Provides the PAYE End-of-Year schemas and joins the PAYE submission to the envelope providers
 * and the rule engine.
 */
public class PAYEValidatorProvider implements ValidatorProvider {

  private static final String[] RULE_PACKAGES = {"paye.eoy.solronia", "paye.eoy.bizrules"};

  /**
   * The definition that the yearly and consolidated schemas include.
   */
  private static final String[] COMMON_SCHEMA = {"http://www.bravavia.gov.uk/taxation/EOY-common.xsd", "/EOY-common.xsd"};

  /**
   * Runs after the envelope providers' init, since they are added first: the IR namespaces of the
   * tax years reach them here, and the rules built later on this thread find the namespace mapping
   * and the submission properties in place.
   */
  @Override
  public void init(DocumentValidatorImplementor implementor) {
    PAYEValidationParams params = (PAYEValidationParams) implementor.getParams();
    TaxYear.setIRNamespaceMapping(PAYEIRNamespaceMapping.getInstance());
    PAYESubmissionPropertyCollector.start(params.getTaxYear(), params.getChannel());
    String[] irNamespaces = TaxYear.getUniqueNamespaces();
    GatewayEnvelopeValidatorProvider.addIRNamespaces(irNamespaces);
    ChRISEnvelopeValidatorProvider.addIRNamespaces(irNamespaces);
    ERICEnvelopeValidatorProvider.addIRNamespaces(irNamespaces);
  }

  @Override
  public EntityResolver getEntityResolver(ValidationParams params) {
    ClasspathEntityResolver resolver = new ClasspathEntityResolver("EOY", PAYEValidatorConstants.EOY_ENTITY_RESOLUTION_TABLE);
    for (String[] row : PAYEValidatorConstants.CONSOLIDATED_RESOLUTION_TABLE) {
      resolver.addTableEntry(row[0], row[1]);
    }
    resolver.addTableEntry(COMMON_SCHEMA[0], COMMON_SCHEMA[1]);
    return resolver;
  }

  /**
   * On the IR namespace of a tax year, the submission properties start being collected and the
   * PAYE business rules are added.
   */
  @Override
  public void provisionNamespace(String namespace, DocumentValidatorImplementor implementor) {
    if (Arrays.asList(TaxYear.getUniqueNamespaces()).contains(namespace)) {
      implementor.addElementProcessor(new PAYESubmissionPropertyCollector(namespace));
      for (String rulePackage : RULE_PACKAGES) {
        implementor.addBusinessRules(rulePackage);
      }
      implementor.addBusinessRule(new PAYEPeriodEndRule(((PAYEValidationParams) implementor.getParams()).getTaxYear()));
    }
  }

  @Override
  public void destroy() {
  }
}
