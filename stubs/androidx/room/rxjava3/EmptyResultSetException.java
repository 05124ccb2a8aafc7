// Stand-in for androidx.room.rxjava3.EmptyResultSetException of room-rxjava3 2.4.2 (not served):
// thrown by generated DAO code when a query for a Single returns no row.
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {

  public EmptyResultSetException(String message) {
    super(message);
  }
}
