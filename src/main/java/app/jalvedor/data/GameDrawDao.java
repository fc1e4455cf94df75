/*
 * Declares storing a TextPair and reading one back by game id as a Single.
 */
package app.jalvedor.data;

import io.reactivex.Single;

import pair.TextPair;

public interface GameDrawDao {

    Long insert(TextPair paar);

    Single<TextPair> getByGameId(String gameId);

}
