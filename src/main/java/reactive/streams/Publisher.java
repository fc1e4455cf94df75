/*
 * Source side of a stream that accepts a Subscriber to deliver to.
 */
package reactive.streams;

public interface Publisher {

  void subscribe(Subscriber subscriber);

}
