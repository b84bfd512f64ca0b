package MelneRex;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

public class Message<T> {
    @NorbeMex_2("")
    public String type;

    @NorbeMex_2("")
    public String requestId;

    @NorbeMex_2("")
    public T data;
}
