// Stands in for androidx.room.EmptyResultSetException of room-rxjava2 (not served by Maven here):
// the error a Room Single query ends with when its query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
