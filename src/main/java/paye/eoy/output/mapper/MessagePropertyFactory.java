package paye.eoy.output.mapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import paye.multiyear.TaxYear;

/**
 * The error message texts, keyed by BR code. Every tax year shares the one table,
 * messages.properties beside this class.
 */
public final class MessagePropertyFactory {

    private static final Properties MESSAGES = load();

    private MessagePropertyFactory() {
    }

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = MessagePropertyFactory.class.getResourceAsStream("messages.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the error message texts", e);
        }
        return properties;
    }

    public static Properties getInstance(TaxYear taxYear) {
        return MESSAGES;
    }
}
