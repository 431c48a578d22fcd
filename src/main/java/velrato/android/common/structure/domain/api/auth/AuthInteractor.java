/*
 * Runs login and sign-up calls against the API and reports each outcome as an AuthResult. Each
 * login builds a CurrentUserRequest subclass that overrides the auth type and, for basic auth, the
 * credentials. executeAuthRequest sends that request and turns an ApiException into its carried
 * response, so server rejections arrive as results rather than stream errors. Only a successful
 * login is parsed into a Profile. Sign-up waits for the IP address first and returns a result with
 * no profile.
 */
package velrato.android.common.structure.domain.api.auth;

import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.api.ApiRequest;
import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.auth.AuthType;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.data.transform.FirstElementMapper;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.api.user.request.CurrentUserRequest;
import velrato.android.common.structure.domain.api.user.request.UserSignUpRequest;
import velrato.android.common.structure.domain.api.user.params.UserSignUpParams;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;
import velrato.android.common.structure.domain.auth.IpAddressFetcher;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;

import rx.Observable;
import rx.functions.Func1;

public class AuthInteractor extends ApiExecutor implements AppApi {

  ApiRequest apiService;
  UserProfileMapper userModelMapper;
  UserResponseMapper userResponseMapper;

  StringWrapper appId;
  IpAddressFetcher ipAddressFetcher;

  @Override
  public Observable<AuthResult> loginWithFacebook() {
    // Only the auth type is overridden here; the username and password come from
    // CurrentUserRequest's own getters.
    return executeAuthRequest(new CurrentUserRequest(appId) {

      @Override
      protected AuthType getAuthType() {
        return AuthType.AUTH_TYPE_FACEBOOK;
      }
    });
  }

  @Override
  public Observable<AuthResult> loginWithBasicAuth(final String username, final String password) {
    return executeAuthRequest(new CurrentUserRequest(appId) {

      @Override
      protected String getUsername() {
        return username;
      }

      @Override
      protected String getPassword() {
        return password;
      }

      @Override
      protected AuthType getAuthType() {
        return AuthType.AUTH_TYPE_BASIC_AUTH;
      }
    });
  }

  @Override
  public Observable<AuthResult> signUpWithBasicAuth(final String username, final String password) {

    // The sign-up request is built and sent only after ipAddressFetcher.fetchIp() emits; its value is
    // passed as the third sign-up parameter.
    return ipAddressFetcher.fetchIp().flatMap(new Func1<String, Observable<AuthResult>>() {

      @Override
      public Observable<AuthResult> call(String ipAddress) {

        // The credentials go both into the sign-up params and into the overridden getters that the
        // request uses for authentication.
        final UserSignUpRequest request = new UserSignUpRequest(new UserSignUpParams(username, password, ipAddress)) {

          @Override
          protected String getUsername() {
            return username;
          }

          @Override
          protected String getPassword() {
            return password;
          }

          @Override
          protected AuthType getAuthType() {
            return AuthType.AUTH_TYPE_BASIC_AUTH;
          }
        };

        /**
         * Don't parse user profile entity; the result is built from the response only.
         */
        Func1<ApiResponse, AuthResult> mapper = new Func1<ApiResponse, AuthResult>() {
          @Override
          public AuthResult call(ApiResponse response) {
            return new AuthResult(null, response);
          }
        };

        // Only ApiException errors become responses; for any other Throwable the cast inside the
        // extractor throws, so the stream still ends with an error.
        return apiService.download(request)
                .onErrorReturn((Func1<Throwable, ? extends ApiResponse>) (Func1) new ResponseExtractor())
                .map(mapper);
      }
    });
  }

  /**
   * Both login methods share this path. An error response recovered by the extractor is passed on
   * to AuthResponseMapper like a normal response.
   */
  protected Observable<AuthResult> executeAuthRequest(CurrentUserRequest request) {
    return apiService.download(request)
            .onErrorReturn((Func1<Throwable, ? extends ApiResponse>) (Func1) new ResponseExtractor())
            .flatMap(new AuthResponseMapper());
  }

  private class AuthResponseMapper implements Func1<ApiResponse, Observable<AuthResult>> {
    @Override
    public Observable<AuthResult> call(final ApiResponse response) {

      // if the response from the server was not successful, don't extract the model from data
      if (!response.isSuccessful()) {
        // A failed response keeps a null user, so callers inspect the result's flags and message
        // instead.
        return Observable.just(new AuthResult(null, response));
      }

      // The response is mapped to a list of user JSON models, then to Profile objects. The first
      // profile is taken and paired with the original response.
      return Observable.just(response)
              .map(new ResponseListMapper(userResponseMapper))
              .map(new JsonModelListMapper(userModelMapper))
              .map(new FirstElementMapper())
              .map(new Func1<Profile, AuthResult>() {
                @Override
                public AuthResult call(Profile user) {
                  return new AuthResult(user, response);
                }
              });
    }
  }

  /**
   * Unwraps the response carried by the exception, so status details such as the message survive a
   * failed request.
   */
  private class ResponseExtractor implements Func1<ApiException, ApiResponse> {

    @Override
    public ApiResponse call(ApiException e) {
      return e.getResponse();
    }
  }
}
