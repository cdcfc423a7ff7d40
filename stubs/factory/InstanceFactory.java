/* Stand-in for a dependency-injection factory interface (an unidentified library's, not served) that app.install.MultiHandler implements: build() makes the instance. */
package factory;

public interface InstanceFactory {
    Object build();
}
