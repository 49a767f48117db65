package com.jallevel.util.classlookup;

import java.util.Collection;

/**
 * Collects the implementations of an interface in a package from the package's designed list,
 * Collected&lt;Interface&gt;.properties (see PropertiesFileClassCollector); where the package has
 * no such list, falls back to scanning the class path (InterfaceInstanceCollector).
 */
public class CompositeInterfaceCollector implements ClassNameCollector {

    private final String basePackageName;
    private final Class<?> interfaceToCollect;

    public CompositeInterfaceCollector(String basePackageName, Class<?> interfaceToCollect) {
        this.basePackageName = basePackageName;
        this.interfaceToCollect = interfaceToCollect;
    }

    @Override
    public Collection<String> collectClassNames() {
        Collection<String> listed = new PropertiesFileClassCollector(basePackageName, interfaceToCollect).collectClassNames();
        if (!listed.isEmpty()) {
            return listed;
        }
        return new InterfaceInstanceCollector(basePackageName, interfaceToCollect).collectClassNames();
    }

    @Override
    public String toString() {
        return "CompositeInterfaceCollector [basePackageName='" + basePackageName + "', interfaceCollector="
                + interfaceToCollect.getName() + "]";
    }
}
