/*
 * Finds the classes implementing BusinessRule in a named package and returns one new instance of
 * each. The search uses either a dynamic interface collector or a composite one, chosen by the
 * params, wrapped in a caching collector. Classes that cannot be instantiated are logged and
 * skipped rather than failing the whole collection.
 */
package solronia.util;

import solronia.BusinessRule;
import solronia.params.SolroniaParams;

import com.jallevel.logging.LoggerFactory;
import com.jallevel.util.classlookup.CachingClassInstanceCollector;
import com.jallevel.util.classlookup.ClassNameCollector;
import com.jallevel.util.classlookup.CompositeInterfaceCollector;
import com.jallevel.util.classlookup.InterfaceInstanceCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**   
 * Utility class for collecting rule instances in a named package.
 */
public class BusinessRuleCollector {
  
  private static final Logger logger = LoggerFactory.getLogger("solronia.setup");
  
  /** Collect all rule classes in the named package and return a List of 
   * instances created from those classes.
   */
  public static final List<BusinessRule> collectRules(String basePackageName, SolroniaParams params) {
    Class<BusinessRule> interfaceToCollect = BusinessRule.class;
    ClassNameCollector baseCollector;
    // Forcing dynamic collection swaps the composite collector for a direct interface search of
    // the package.
    if(params.getForceDynamicClassCollection()) {
      baseCollector = new InterfaceInstanceCollector(basePackageName, interfaceToCollect);
    }
    else {
      baseCollector = new CompositeInterfaceCollector(basePackageName, interfaceToCollect);
    }
    CachingClassInstanceCollector collector = new CachingClassInstanceCollector(baseCollector);
    Collection<Class<?>> classes = collector.collectClasses();
    // An empty result is only logged at severe level; the method still returns an empty list.
    if (classes.size() == 0) {
      logger.severe("No business rules were found in " + basePackageName);
    }
    
    List<BusinessRule> rules = new ArrayList<BusinessRule>(classes.size());
    for (Class<?> foundClass : classes) {
      @SuppressWarnings("unchecked")
      Class<BusinessRule> ruleClass = (Class<BusinessRule>)foundClass;
      // newInstance needs an accessible no-argument constructor; a class that fails is logged and
      // left out, so the list can be shorter than the classes found.
      try {
        rules.add(ruleClass.newInstance());        
      } catch(InstantiationException e) {
        logger.warning("Could not instantiate rule class " + ruleClass.getName());
      } catch(IllegalAccessException e) {
        logger.warning("Could not access rule class " + ruleClass.getName());
      }
    }
      
    return rules;
  }
  
}
