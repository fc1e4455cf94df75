package app.jalvedor.data;

import app.jalvedor.model.AlleTo;

import io.reactivex.Single;

import java.util.List;

/**
 * Ticket persistence; the list and int methods return values directly, while the rest wrap their
 * results in Single.
 */
public interface BetDao {

    Long insertTicket(AlleTo slip2);

    int deleteTicket(AlleTo slip2);

    List findAllByIds(List<String> ids);

    List findTickets(List<String> ids);

    Single findByGameAndStatus(String gameId, String status);

    Single findByStatus(String status);

    Single findById(String betID);

    int countByGame(String gameID, String status);

    Single countByStatus(String gameID, String status);

    Single updateStatus(String status, String gameID, long updatedAt);

    Single updateStatusById( String gameID, long updatedAt);

    Single deleteById(String gameID);

}
