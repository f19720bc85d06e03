// Starts the Sonar stand-in on a free port and points sonar.url at it
def port = new File(basedir, 'sonar.port')
context.stub = ['java', new File(basedir, '../../../stubs/SonarStub.java').path, 'measures.txt', port.path, '300']
        .execute(null, basedir)
for (int i = 0; i < 300 && port.length() == 0; i++)
    sleep 100
new File(basedir, 'ci/vars/default.properties').append("sonar.url=http://127.0.0.1:${port.text}\n")
