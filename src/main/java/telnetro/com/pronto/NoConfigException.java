package telnetro.com.pronto;

/**
 * Exception with no Config found
 */
public class NoConfigException extends Exception {
}
