package reactive.streams;

/**
 * A processing stage which is both a {@link Subscriber} and a {@link Publisher}.
 */
public interface StreamProcessor extends Subscriber, Publisher {
}
