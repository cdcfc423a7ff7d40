/* Stand-in for Retrofit's body callback of the CompletableFuture adapter (private in Retrofit): completes the future with the body, or with an HttpException or the failure. */
package callback;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class CallbackAdapter implements Callback<Object> {
    public final CompletableFuture<Object> future;
    public final int kind;

    public CallbackAdapter(CompletableFuture<Object> future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        future.completeExceptionally(t);
    }
}
